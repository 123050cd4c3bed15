/*
 * Article token dialog with a cover picture. The layout is chosen by whether the token carries
 * sharer info. The first picture URL is loaded through the share controller and shown when the
 * bitmap arrives, and tapping the cover sends a detail click. requestToken must run before the
 * dialog is created, because getLayoutResId reads hasLogin, which is set there.
 */
package app.tokendialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renvenia.android.h.intelligence.R;
import com.ss.android.share.base.api.entity.TokenImageInfoBean;
import com.ss.android.share.base.api.entity.TokenInfoBean;

import app.share.recognize.ShareRecognizeDialogController;
import share.ShareController;
import share.panel.BitmapCallback;

public final class ArticleWithPicDialog extends TokenDialogBase {


    public ImageView coverView;
    /**
     * True when the token has sharer info; false picks the unlogin layout.
     */
    public boolean hasLogin;

    public ArticleWithPicDialog(@NonNull Activity context) {
        super(context);
    }

    @Override
    public final int getLayoutResId() {
        return this.hasLogin ? R.layout.share_sdk_article_withpic_login_token_dialog : R.layout.share_sdk_article_withpic_unlogin_token_dialog;
    }

    @Override
    public final void requestToken(TokenInfoBean tokenInfo, TokenCallback listener) {
        super.requestToken(tokenInfo, listener);
        // Set after the base stores the token, so it can be read in onCreate when the layout is
        // chosen.
        this.hasLogin = tokenInfo.getShareUserInfo() != null;
    }

    @Override
    public final void setupViews() {
        // setupViews runs after setupContent in the base onCreate, so the cover has already been
        // looked up. It is null only when the layout has no cover_img view.
        if (this.coverView == null) {
            return;
        }
        this.coverView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                ArticleWithPicDialog.this.onDetailClicked();
            }
        });
    }

    @Override
    public final void setupContent() {
        TextView titleView = this.titleView;
        if (titleView != null) {
            titleView.setMaxLines(2);
        }
        // The lookup belongs here rather than in setupViews because the base calls setupContent
        // first.
        this.coverView = findViewById(R.id.cover_img);
        // Only the first picture is used. A null or empty list leaves the cover as the layout
        // defines it.
        if (this.tokenInfo.getPics() != null && this.tokenInfo.getPics().size() > 0) {
            String temp = ((TokenImageInfoBean) this.tokenInfo.getPics().get(0)).getUrl();
            ShareController.InstanceHolder.INSTANCE.loadBitmap(temp, new BitmapCallback() {
                public void onSuccess(final Bitmap bitmap) {
                    // Posting to the main looper keeps setImageBitmap on the UI thread, whichever
                    // thread delivers the callback.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public final void run() {
                            // A recycled bitmap is skipped, since Android throws when drawing a
                            // recycled Bitmap.
                            if (coverView != null && null != bitmap && !bitmap.isRecycled()) {
                                coverView.setImageBitmap(bitmap);
                            }
                        }
                    });
                }
                // A load failure leaves the cover image unchanged.
                public void onFailed() {
                }
            });
        }
    }
}
