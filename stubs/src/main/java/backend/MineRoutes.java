// Part of the backend stand-in (BackendServer): the paths of the 我的 tab: profile, albums, stories, music and personal data.
package backend;

final class MineRoutes {

    private MineRoutes() {
    }

    static void register(BackendServer s) {
    }
}
