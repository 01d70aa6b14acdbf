package standin;

/**
 * Part of the stand-in server: the requests of the doctor's visit: records, prescriptions, fees and templates that do their own work on the records.
 */
final class Visit {
    private Visit() {
    }

    static void register(StandInServer s) {
    }
}
