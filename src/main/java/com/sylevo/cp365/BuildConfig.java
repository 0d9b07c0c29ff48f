package com.sylevo.cp365;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sylevo.o2o.health_care.provider";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "90001100004";
  public static final int VERSION_CODE = 2150;
  public static final String VERSION_NAME = "2.150";
}
