package standin;

/**
 * Part of the stand-in server: the requests of account, 我的, employee settings and chat that do their own work on the records.
 */
final class Account {
    private Account() {
    }

    static void register(StandInServer s) {
    }
}
