package com.ixlatec.app;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final String APPLICATION_ID = "com.forex4you.android.debug";

  public static final String BUILD_TYPE = "debug";

  public static final String FLAVOR = "markets4youProdGoogleMarket";

  public static final int VERSION_CODE = 1781179448;

  public static final String VERSION_NAME = "6.22.0.debug";

  public static final String FLAVOR_BRAND = "markets4you";

  public static final String FLAVOR_DISTRIBUTION = "market";

  public static final String FLAVOR_ENVIRONMENT = "prod";

  public static final String FLAVOR_SYSTEM = "google";
}
