package token;

import android.text.TextUtils;

public final class ShareCacheTask implements Runnable {
  public final String key;

  @Override
  public final void run() {
    com.ss.android.share.base.impl.manager.b_2 manager = com.ss.android.share.base.impl.manager.b_2.a_2.a;
    manager.getClass();
    // TextUtils.isEmpty treats null and "" alike, so a missing entry and an empty one are both
    // skipped.
    String cached = com.ss.android.share.base.impl.manager.b_2.a(this.key);
    // A cached token is handed on as if it had just been read
    if (!TextUtils.isEmpty(cached)) {
      CardTypeResolver.Holder.INSTANCE.handleToken(3, cached);
    }
    com.ss.android.share.base.impl.manager.e_2.b_2.a.getClass();
  }

  public ShareCacheTask(String key) {
    this.key = key;
  }
}
