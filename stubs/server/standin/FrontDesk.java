package standin;

/**
 * Part of the stand-in server: the requests of the front desk: registration, appointments and the waiting rooms that do their own work on the records.
 */
final class FrontDesk {
    private FrontDesk() {
    }

    static void register(StandInServer s) {
    }
}
