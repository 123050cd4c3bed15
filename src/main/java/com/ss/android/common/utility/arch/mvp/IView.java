/*
 * Marker type for the view side of an MVP arrangement.
 */
package com.ss.android.common.utility.arch.mvp;

public interface IView {}
