package com.veldanix.mobsdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.veldanix.mobsdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String FULL_VERSION_NAME = "1.0.52-bugfix-for-bikeapp-1.1.0";
  @Deprecated
  public static final String APPLICATION_ID = "com.veldanix.mobsdk";
}
