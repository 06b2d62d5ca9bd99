package com.brilaria.core.network;

public final class BuildConfig {
  public static final String BUILD_TYPE = "debug";

  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final String FLAVOR = "markets4youProdGoogleMarket";

  public static final String FLAVOR_BRAND = "markets4you";

  public static final String FLAVOR_ENVIRONMENT = "prod";

  public static final String FLAVOR_DISTRIBUTION = "market";

  public static final String FLAVOR_SYSTEM = "google";

  public static final String TRADING_CENTRAL_LOGIN = "TRADING_CENTRAL_LOGIN_PLACEHOLDER";

  public static final String TRADING_CENTRAL_PASSWORD = "TRADING_CENTRAL_PASSWORD_PLACEHOLDER";

  public static final String LIBRARY_PACKAGE_NAME = "com.brilaria.core.network";
}
