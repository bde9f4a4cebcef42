package com.obribex.view.fitsys;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obribex.view.fitsys";
  public static final String BUILD_TYPE = "release";
}
