package com.brilaria.feature.profile.faq;

public final class R {
  private R() {
  }

  public static final class raw {
    public static int how_to_copy=0x7f130002;

    public static int how_to_create_demo_account=0x7f130003;

    public static int how_to_deposit=0x7f130004;

    public static int how_to_get_analysis=0x7f130005;

    public static int how_to_order=0x7f130006;

    public static int how_to_set_stop_loss=0x7f130007;

    public static int how_to_switch_account=0x7f130008;

    private raw() {
    }
  }
}
