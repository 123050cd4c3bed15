/*
 * Abstract base for share channels. It keeps the Android context fixed at construction and a
 * mutable ShareContent slot that subclasses fill on each share.
 */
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
}
