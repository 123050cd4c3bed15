package com.ss.android.common_business.cross_platform;

import com.ss.android.common_business.cross_platform.idc.CancelableMarker;

/**
 * Empty implementation of CancelableMarker
 */
public final class EmptyCancelable implements CancelableMarker {
}
