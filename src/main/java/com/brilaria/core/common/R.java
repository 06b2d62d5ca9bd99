package com.brilaria.core.common;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int bottom_to_center_alpha=0x7f01000e;

        public static int center_to_bottom_alpha=0x7f01001b;

        public static int center_to_left=0x7f01001c;

        public static int center_to_left_alpha=0x7f01001d;

        public static int center_to_right=0x7f01001e;

        public static int center_to_right_alpha=0x7f01001f;

        public static int exit_animation=0x7f010025;

        public static int fade_in=0x7f010026;

        public static int fade_out=0x7f010027;

        public static int left_to_center=0x7f010040;

        public static int left_to_center_alpha=0x7f010041;

        public static int right_to_center=0x7f010055;

        public static int right_to_center_alpha=0x7f010056;

        public static int scale_dialog_down=0x7f010057;

        public static int scale_dialog_up=0x7f010058;

        public static int scale_down=0x7f010059;

        public static int scale_up=0x7f01005a;

        public static int shake=0x7f01005b;

        public static int slide_down=0x7f010062;

        public static int slide_up=0x7f010063;

        public static int top_to_center=0x7f010064;
    }

    public static final class fraction {
        private fraction() {}

        public static int max_image_animation_scale=0x7f0a0000;

        public static int min_dialog_animation_scale=0x7f0a0001;
    }

    public static final class integer {
        private integer() {}

        public static int animation_duration_short=0x7f0c0002;

        public static int interval_update_recalculate=0x7f0c0010;

        public static int interval_update_recalculate_long=0x7f0c0011;

        public static int interval_update_tick=0x7f0c0012;

        public static int interval_update_tick_long=0x7f0c0013;
    }
}
