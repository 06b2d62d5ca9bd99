package com.brilaria.feature.profile.kyc;

public final class R {
  private R() {
  }

  public static final class id {
    public static int nav_host_fragment=0x7f0b036d;

    private id() {
    }
  }

  public static final class layout {
    public static int v2_kyc_documents_activity=0x7f0e01f6;

    private layout() {
    }
  }
}
