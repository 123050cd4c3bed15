/*
 * Token dialog without a cover image. It supplies its own layout and lets the title wrap to three
 * lines instead of two.
 */
package app.tokendialog;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.renvenia.android.h.intelligence.R;

public final class ArticleNoPicDialog extends TokenDialogBase {

    public ArticleNoPicDialog(@NonNull Activity context) {
        super(context);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.share_sdk_article_nopic_login_token_dialog;
    }

    @Override
    public final void setupContent() {
        if (this.titleView != null) {
            this.titleView.setMaxLines(3);
        }
    }

    /**
     * Adds nothing beyond the close, button, title and sharer-line listeners that the base class
     * attaches.
     */
    @Override
    public final void setupViews() {
    }
}
