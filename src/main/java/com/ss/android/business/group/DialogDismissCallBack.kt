/*
 * Declares one no-argument callback for reacting to a dialog dismissal.
 */
package com.ss.android.business.group

public interface DialogDismissCallBack {
   public abstract fun dismiss()
}
