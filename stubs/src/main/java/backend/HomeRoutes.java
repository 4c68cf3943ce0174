// Part of the backend stand-in (BackendServer): the paths of home feeds, search, follows, profiles, albums, stories and comments.
package backend;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(BackendServer s) {
    }
}
