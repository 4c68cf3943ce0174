// Part of the backend stand-in (BackendServer): the paths of managing a clan.
package backend;

final class ClanAdminRoutes {

    private ClanAdminRoutes() {
    }

    static void register(BackendServer s) {
    }
}
