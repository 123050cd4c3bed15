package app.share;

import android.content.Context;

import app.share.channel.ShareChannelListener;

import com.ss.android.share.base.api.entity.ShareContent;

public abstract class ShareChannelBase implements ShareChannelListener {

  public final Context context;

  public ShareContent shareContent;

  public ShareChannelBase(Context context) {
    this.context = context;
  }

  /**
   * Package every outgoing share intent is bound to, through Intent.setPackage in ShareDispatcher.
   */
  public abstract String getTargetPackage();

  public abstract boolean canShare(ShareContent shareContent);
}
