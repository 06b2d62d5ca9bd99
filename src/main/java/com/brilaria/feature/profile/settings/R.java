package com.brilaria.feature.profile.settings;

public final class R {

    private R() {
    }
}
