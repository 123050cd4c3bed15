package com.bytedance.privacy.debug.tool;

public final class BuildConfig {
}
