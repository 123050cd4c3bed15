/*
 * Listener interface with one hook for showing and one for dismissing.
 */
package com.pribelor.business.solving.appscore.util;

public interface IStoreDialogCallback {

    void onShow();

    void onDismiss();
}
