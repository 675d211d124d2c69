package com.veldato.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.portal";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final String DEBUG_STAGING_URL = "https://portal.example";
  public static final String PROD_BASE_URL = "https://portal.example";
}
