package standin;

/**
 * Part of the stand-in server: the requests of purchasing from the medicine mall and the call screen that do their own work on the records.
 */
final class Mall {
    private Mall() {
    }

    static void register(StandInServer s) {
    }
}
