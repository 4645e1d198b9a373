package com.umeng.message.push;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int notification_bar_image = 0x7f09035e;
        public static final int u_push_notification_banner_image = 0x7f090612;
        public static final int u_push_notification_content = 0x7f090613;
        public static final int u_push_notification_icon = 0x7f090614;
        public static final int u_push_notification_title = 0x7f090615;
        public static final int u_push_notification_top = 0x7f090616;

        private id() {
        }
    }

    public static final class layout {
        public static final int upush_bar_image_notification = 0x7f0c0218;
        public static final int upush_notification_banner = 0x7f0c0219;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f11003e;

        private string() {
        }
    }
}
