package com.garnolor.decibelmobilesolution;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.garnolor.decibelmobilesolution";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 324;
  public static final String VERSION_NAME = "3.72";
}
