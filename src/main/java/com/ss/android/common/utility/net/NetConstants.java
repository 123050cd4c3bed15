package com.ss.android.common.utility.net;

public final class NetConstants {
    /**
     * Single zero int constant with no other members.
     */
    public static final int DEFAULT_VALUE = 0;
}
