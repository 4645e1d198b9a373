package com.music.ji.sample;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.music.ji";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1006;
  public static final String VERSION_NAME = "1.0.6";
  public static final String API_URL = "https://api.example/user/api/";
  public static final boolean LOG_DEBUG = Boolean.parseBoolean("false");
}
