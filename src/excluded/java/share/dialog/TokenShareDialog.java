package share.dialog;

import app.share.recognize.DialogClickHandler;

import com.ss.android.share.base.api.entity.TokenInfoBean;

public interface TokenShareDialog {

  public static interface TokenCallback {
  }

  /**
   * Requests a token for data; callback receives the dialog's clicks.
   */
  void requestToken(TokenInfoBean data, DialogClickHandler callback);

  boolean isShowing();
}
