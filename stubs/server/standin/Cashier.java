package standin;

/**
 * Part of the stand-in server: the requests of the cashier and the pharmacy's retail sale that do their own work on the records.
 */
final class Cashier {
    private Cashier() {
    }

    static void register(StandInServer s) {
    }
}
