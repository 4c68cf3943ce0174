// Part of the backend stand-in (BackendServer): the paths of clans: browse, join, create, upgrade, clan pages.
package backend;

final class ClanRoutes {

    private ClanRoutes() {
    }

    static void register(BackendServer s) {
    }
}
