package com.brilaria.data;

public final class R {
  private R() {}

  public static final class string {
    public static int traderroom_base_url = 2132018487;

    private string() {}
  }
}
