package com.privovio.sanguoweilue;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
