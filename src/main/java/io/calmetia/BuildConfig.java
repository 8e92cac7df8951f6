package io.calmetia;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "io.calmetia";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "calmetia";
  public static final int VERSION_CODE = 2582;
  public static final String VERSION_NAME = "3.0.3.8";
  public static final boolean BITCOIN_TESTNET = false;
}
