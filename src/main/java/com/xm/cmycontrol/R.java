package com.xm.cmycontrol;

public final class R {

    private R() {
    }

    public static final class drawable {

        public static final int clear_all = 2131099745;

        private drawable() {
        }
    }

    public static final class id {

        public static final int banner_container = 2131165217;
        public static final int fl_close = 2131165280;
        public static final int iv_close = 2131165314;
        public static final int native_ad_container = 2131165459;
        public static final int rl_banner = 2131165500;

        private id() {
        }
    }

    public static final class layout {

        public static final int banner_layout = 2131296286;
        public static final int native_ad_layout = 2131296346;

        private layout() {
        }
    }


    public static final class string {
        public static final int app_name = 2131492927;

        private string() {
        }
    }
}
