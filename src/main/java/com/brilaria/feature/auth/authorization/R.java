package com.brilaria.feature.auth.authorization;

public final class R {
    private R() {}

    public static final class string {
        public static int support_email = 2132018473;

        private string() {}
    }
}
