/*
 * Groups integer resource identifiers by resource kind in nested classes that cannot be
 * instantiated. MainActivity passes the layout, id and string values to setContentView,
 * findViewById and getString.
 */
package com.veldato.app;

public final class AppResources {
    private AppResources() {}

    public static final class layout {
        private layout() {}

        /**
         * These fields are plain static ints rather than constants, so callers read them at run
         * time instead of having them inlined at compile time.
         */
        public static int activity_main = 2131427356;
    }

    public static final class id {
        private id() {}

        /**
         * findViewById with each of these ids must return a view of the type MainActivity assigns
         * it to, or that assignment fails at run time.
         */
        public static int swipe_refresh = 2131230867;
        public static int webview = 2131230901;
        public static int error_overlay = 2131230804;
        public static int error_msg = 2131230803;
        public static int btn_retry = 2131230785;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131558428;
        public static int short_name = 2131558438;
        public static int network_error_msg = 2131558436;
    }

    public static final class color {
        private color() {}

        public static int mex_blue = 2131034178;
        public static int mex_cyan = 2131034179;
        public static int mex_silver = 2131034180;
        public static int mex_bg_dark = 2131034177;
        public static int mex_surface = 2131034181;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 2131623941;
    }

    public static final class xml {
        private xml() {}

        public static int file_paths = 2131755008;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131492864;
    }
}
