package com.brilaria.feature.profile.trading_history;

public final class R {
  private R() {
  }
}
