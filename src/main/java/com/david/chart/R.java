package com.david.chart;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f10001b;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int round_rect = 0x7f0d0046;
        public static final int triangle = 0x7f0d0048;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_tri = 0x7f070096;
        public static final int msg = 0x7f0700a1;
    }

    public static final class color {
        private color() {
        }

        public static final int colorAccent = 0x7f050043;
        public static final int colorPrimary = 0x7f050044;
        public static final int colorPrimaryDark = 0x7f050045;
    }
}
