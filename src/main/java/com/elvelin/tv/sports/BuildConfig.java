package com.elvelin.tv.sports;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.elvelin.tv.sports";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2170;
  public static final String VERSION_NAME = "2.1.7";
}
