// Part of the backend stand-in (BackendServer): the paths of wallet, bank cards, withdrawals, adverts and invoices.
package backend;

final class WalletRoutes {

    private WalletRoutes() {
    }

    static void register(BackendServer s) {
    }
}
