package com.dortalia.neonatal;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
