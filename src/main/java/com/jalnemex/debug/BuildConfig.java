package com.jalnemex.debug;

public final class BuildConfig {
}
