package com.dorvolio.crm;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.dorvolio.crm";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "DorvoLio";
  public static final int VERSION_CODE = 10213;
  public static final String VERSION_NAME = "3.1.6";
}
