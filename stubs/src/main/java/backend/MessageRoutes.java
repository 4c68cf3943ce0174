// Part of the backend stand-in (BackendServer): the paths of the message centre (likes, comments, fans, private messages, system messages) and chat reports.
package backend;

final class MessageRoutes {

    private MessageRoutes() {
    }

    static void register(BackendServer s) {
    }
}
