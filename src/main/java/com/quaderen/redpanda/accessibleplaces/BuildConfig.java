package com.quaderen.redpanda.accessibleplaces;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
