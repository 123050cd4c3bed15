package com.ss.android.common_business.cross_platform.idc;

/**
 * Marker interface for cancellable action
 */
public interface CancelableMarker {

}
