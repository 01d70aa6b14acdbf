package standin;

/**
 * Part of the stand-in server: the requests of the drug catalogue and stock that do their own work on the records.
 */
final class Stock {
    private Stock() {
    }

    static void register(StandInServer s) {
    }

    /**
     * Changes a drug's stock by the quantity given in its smallest unit (negative takes out): on the
     * batch (InventoryID) given, else on the drug's batches, the earliest expiry first; the drug's and
     * the batches' quantities and the strings that show them stay in step. Every request that moves
     * stock (stock in and out, counts, write-offs, returns, sales, dispensing) goes through it.
     */
    static void adjust(RecordStore store, String clinicId, String drugId, String inventoryId, int quantitySmall) {
    }
}
