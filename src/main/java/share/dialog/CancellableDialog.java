/*
 * Contract for a dialog that accepts a listener to call when it is cancelled.
 */
package share.dialog;

import android.content.DialogInterface;

public interface CancellableDialog {

  void setOnCancelListener(DialogInterface.OnCancelListener listener);
}
