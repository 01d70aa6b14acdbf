package com.sytaria.crashhandler;

public final class R {
    private R() {
    }

    /**
     * Value string.
     */
    public static final class string {

        private string() {
        }

        /**
         * The App name.
         */
        public static final int app_name = 0x7f110065;
    }

}
