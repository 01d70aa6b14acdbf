package standin;

/**
 * Part of the stand-in server: the requests of the drug catalogue and stock that do their own work on the records.
 */
final class Stock {
    private Stock() {
    }

    static void register(StandInServer s) {
    }
}
