package com.daldetor.apptrovesdk;

public final class R {
    private R() {}
    public static final class bool {
        public static int enable_system_alarm_service_default=0x7f050003;
        public static int enable_system_foreground_service_default=0x7f050004;
        public static int enable_system_job_service_default=0x7f050005;
        public static int workmanager_test_configuration=0x7f05000e;
        private bool() {}
    }
    public static final class string {
        public static int androidx_startup=0x7f140033;
        private string() {}
    }
}
