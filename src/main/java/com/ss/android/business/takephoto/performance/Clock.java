/*
 * Time source that returns the current time as a long.
 */
package com.ss.android.business.takephoto.performance;

public interface Clock {
    long now();
}
