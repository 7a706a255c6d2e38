package com.velsato;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
