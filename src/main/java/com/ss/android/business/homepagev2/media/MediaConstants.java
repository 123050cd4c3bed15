/*
 * Holds a single public integer constant, VALUE, fixed at zero.
 */
package com.ss.android.business.homepagev2.media;

public final class MediaConstants {
    public static final int VALUE = 0;
}
