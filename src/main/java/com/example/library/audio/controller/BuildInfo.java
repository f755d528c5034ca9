/*
 * Build constants for this library module: package name, debug build type, empty flavor, version 1
 * / 1.0.0, and an enabled flag.
 */
package com.example.library.audio.controller;

public final class BuildInfo {
  public static final String LIBRARY_PACKAGE = "com.example.library.audio.controller";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final boolean ENABLED = Boolean.parseBoolean("true");
}
