/*
 * Holds shared integer constants, here a single default flag equal to zero.
 */
package com.ss.android.ugc.aweme.simreporterdt;

/**
 * 统一管理常量
 */
public final class BelnoTiaConstants {

    public static final int DEFAULT_FLAG = 0;
}
