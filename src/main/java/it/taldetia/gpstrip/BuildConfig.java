package it.taldetia.gpstrip;

public final class BuildConfig {
  // Fields from build type: debug
  public static final boolean DEBUG = true;
}
