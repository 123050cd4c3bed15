package app.share;

import share.callback.VideoLoadCallback;

import com.ss.android.share.base.api.entity.ShareContent;

public final class ShareUploadCallback implements VideoLoadCallback {

  public final ShareContentDispatcher dispatcher;

  public final ShareContent content;

  public ShareUploadCallback(ShareContentDispatcher dispatcher, ShareContent content) {
    this.dispatcher = dispatcher;
    this.content = content;
  }

  @Override
  public void onFail() {
  }

  /**
   * Passes the original content and the result URL to the dispatcher with flag true; onFail
   * reports nothing.
   */
  @Override
  public void onSuccess(String url) {
    dispatcher.dispatch(this.content, url, true);
  }
}
