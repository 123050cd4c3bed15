/*
 * Marker interface for loading callbacks; it declares no methods.
 */
package com.ss.android.ui_standard.loading;

public interface LoadingCallback {
}
