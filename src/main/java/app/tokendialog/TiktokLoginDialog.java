/*
 * Token dialog for a short-video share with a cover picture. The title is capped at two lines, the
 * first picture URL is loaded through the share controller into the cover, and tapping the cover
 * sends a detail click.
 */
package app.tokendialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renvenia.android.h.intelligence.R;
import com.ss.android.share.base.api.entity.TokenImageInfoBean;

import share.ShareController;
import share.panel.BitmapCallback;

public final class TiktokLoginDialog extends TokenDialogBase {

    /**
     * Looked up in setupContent; null if the layout lacks cover_img.
     */
    public ImageView coverView;

    public TiktokLoginDialog(@NonNull Activity context) {
        super(context);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.share_sdk_tiktok_login_token_dialog;
    }

    @Override
    public final void setupViews() {
        // This runs after setupContent, so a null cover here means the layout has none and no
        // listener is needed.
        if (this.coverView == null) {
            return;
        }
        this.coverView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                TiktokLoginDialog.this.onDetailClicked();
            }
        });
    }

    @Override
    public final void setupContent() {
        if (this.titleView != null) {
            this.titleView.setMaxLines(2);
        }
        this.coverView = findViewById(R.id.cover_img);
        // Without pictures no load starts and the cover keeps its layout content.
        if (this.tokenInfo.getPics() != null && this.tokenInfo.getPics().size() > 0) {
            String temp = ((TokenImageInfoBean) this.tokenInfo.getPics().get(0)).getUrl();
            ShareController.InstanceHolder.INSTANCE.loadBitmap(temp, new BitmapCallback() {
                public void onSuccess(final Bitmap bitmap) {
                    // The bitmap is applied on the main thread through a fresh Handler, whatever
                    // thread the callback ran on.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public final void run() {
                            // Skips null or recycled bitmaps so a bad result never reaches the
                            // ImageView.
                            if (coverView != null && bitmap != null && !bitmap.isRecycled()) {
                                coverView.setImageBitmap(bitmap);
                            }
                        }
                    });
                }
                // Failures are ignored; the dialog stays usable without the picture.
                public void onFailed() {
                }
            });
        }
    }
}
