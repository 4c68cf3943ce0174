// Part of the backend stand-in (BackendServer): the paths of start-up, sign-in, home shell, settings and help (issue: start-up jobs).
package backend;

final class StartRoutes {

    private StartRoutes() {
    }

    static void register(BackendServer s) {
    }
}
