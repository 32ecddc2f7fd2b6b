package com.quavoto.privacy;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.quavoto.privacy";
  public static final String BUILD_TYPE = "debug";
}
