package com.ixlatec.app;

public final class R {
    private R() {}
    public static final class array {
        public static int eligible_countries_contest=0x7f030004;
        public static int supported_chart_languages_codes=0x7f030009;
        public static int supported_languages_codes=0x7f03000c;
        private array() {}
    }
    public static final class drawable {
        public static int ic_launcher_background=0x7f080414;
        public static int ic_launcher_foreground=0x7f080415;
        private drawable() {}
    }
    public static final class mipmap {
        public static int ic_launcher=0x7f110001;
        public static int ic_launcher_foreground=0x7f110002;
        public static int ic_launcher_round=0x7f110003;
        private mipmap() {}
    }
    public static final class string {
        public static int app_name=0x7f140035;
        public static int zalvivio_dev_key=0x7f140037;
        public static int build_type=0x7f140052;
        public static int com_google_firebase_crashlytics_mapping_file_id=0x7f1400c1;
        public static int com_google_firebase_crashlytics_version_control_info=0x7f1400c2;
        public static int default_web_client_id=0x7f140103;
        public static int document_example_base_url=0x7f140106;
        public static int featured_ideas_encryption_key=0x7f140184;
        public static int file_provider_authority=0x7f140187;
        public static int firebase_database_url=0x7f140192;
        public static int forex_public_api_base_url=0x7f140195;
        public static int gcm_defaultSenderId=0x7f140197;
        public static int google_api_key=0x7f14019c;
        public static int google_app_id=0x7f14019d;
        public static int google_crash_reporting_api_key=0x7f14019e;
        public static int google_storage_bucket=0x7f14019f;
        public static int instabug_token=0x7f140259;
        public static int project_id=0x7f14047c;
        public static int zoho_live_chat_access_key=0x7f140554;
        public static int zoho_live_chat_app_key=0x7f140555;
        private string() {}
    }
    public static final class xml {
        public static int data_extraction_rules=0x7f180002;
        public static int file_paths=0x7f180003;
        public static int locale_config=0x7f180006;
        public static int network_security_config=0x7f18000b;
        private xml() {}
    }
}
