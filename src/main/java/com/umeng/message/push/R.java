package com.umeng.message.push;

public final class R {
    private R() {
    }

    /**
     * 颜色.
     */
    public static final class color {

        private color() {
        }

        /**
         * 顶部通知的content颜色.
         */
        public static final int upush_notification_content_color = 0x7f0602ec;
        /**
         * 顶部通知的标题颜色.
         */
        public static final int upush_notification_title_color = 0x7f0602ed;
    }

    /**
     * Id属性.
     */
    public static final class id {

        private id() {
        }

        public static final int upush_notification_app_name = 0x7f090bcb;
        public static final int upush_notification_banner = 0x7f090bcc;

        /**
         * 顶部通知的content.
         */
        public static final int upush_notification_content = 0x7f090bcd;

        /**
         * 顶部通知的content的layout id.
         */
        public static final int upush_notification_content_layout = 0x7f090bce;

        /**
         * 顶部通知的日期.
         */
        public static final int upush_notification_date = 0x7f090bcf;

        public static final int upush_notification_large_iv = 0x7f090bd0;

        public static final int upush_notification_shade_iv = 0x7f090bd1;

        public static final int upush_notification_small_icon = 0x7f090bd2;

        /**
         * 顶部通知的标题.
         */
        public static final int upush_notification_title = 0x7f090bd3;

        public static final int upush_notification_top_layout = 0x7f090bd4;
    }

    /**
     * 布局.
     */
    public static final class layout {

        private layout() {
        }

        public static final int upush_notification_banner_layout = 0x7f0c02e8;

        /**
         * 阴影布局.
         */
        public static final int upush_notification_shade_layout = 0x7f0c02e9;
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
