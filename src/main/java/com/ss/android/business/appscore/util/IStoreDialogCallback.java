/*
 * Callback pair for a dialog being shown and dismissed.
 */
package com.ss.android.business.appscore.util;

public interface IStoreDialogCallback {


     void onShow();


     void onDismiss();
}
