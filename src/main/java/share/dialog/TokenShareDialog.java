/*
 * Contract for a dialog that takes token info plus a callback told which click type was chosen,
 * and reports whether it is showing.
 */
package share.dialog;

import com.ss.android.share.base.api.entity.RecognizeDialogClickType;
import com.ss.android.share.base.api.entity.TokenInfoBean;

public interface TokenShareDialog {

  public static interface TokenCallback {
    void onClick(RecognizeDialogClickType type);
  }

  void requestToken(TokenInfoBean data, TokenCallback callback);

  boolean isShowing();
}
