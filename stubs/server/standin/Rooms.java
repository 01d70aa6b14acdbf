package standin;

/**
 * Part of the stand-in server: the requests of the treatment, examination and lab rooms that do their own work on the records.
 */
final class Rooms {
    private Rooms() {
    }

    static void register(StandInServer s) {
    }
}
