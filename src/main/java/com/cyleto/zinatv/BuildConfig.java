package com.cyleto.zinatv;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.istar.onlinetv";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "android_box";

  public static final int VERSION_CODE = 501;

  public static final String VERSION_NAME = "5.0.1";
}
