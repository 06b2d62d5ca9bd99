package com.brilaria.feature.copy_trading.leaders;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int img_calculator = 2131231938;

    private drawable() {
    }
  }
}
