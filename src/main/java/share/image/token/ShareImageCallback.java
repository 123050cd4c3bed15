/*
 * Finishes the hidden-image share started by ShareDialogHelper.share. Either outcome dismisses the
 * progress. On success, the bitmap is set on the content on the main thread before the token
 * dialog is shown.
 */
package share.image.token;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.share.base.api.entity.ShareContent;

import java.lang.ref.WeakReference;

import app.share2.ShareProgressHelper;
import share.panel.BitmapCallback;

public final class ShareImageCallback implements BitmapCallback {
    public final WeakReference<Activity> activityRef;
    public final ShareContent content;
    public final ShareDialogHelper helper;

    public ShareImageCallback(ShareDialogHelper helper, WeakReference<Activity> activityRef, ShareContent content) {
        this.helper = helper;
        this.activityRef = activityRef;
        this.content = content;
    }

    @Override
    public void onSuccess(final Bitmap bitmap) {
        // Dismissed on the calling thread before posting, so the progress closes even when the
        // posted work returns early.
        ShareProgressHelper.dismissProgress();
        // 回主线程处理分享
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A null or recycled bitmap, or a collected activity, ends the share silently. The
                // result of showImageTokenDialog is also ignored.
                if (bitmap == null || bitmap.isRecycled()) {
                    return;
                }
                Activity activity = activityRef.get();
                if (activity == null) {
                    return;
                }

                if (content != null) {
                    content.setImage(bitmap);
                    ShareDialogHelper.showImageTokenDialog(activity, content);
                }
            }
        });
    }

    @Override
    public void onFailed() {
        ShareProgressHelper.dismissProgress();
    }
}
