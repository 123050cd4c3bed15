/*
 * Video share dialog built on BaseShareDialog and ShareHolder. onCreate inflates the video share
 * layout and places it in a centered, full-width window of content height. It sends close-icon
 * clicks to VideoDialogCloseListener and continue clicks to VideoDialogContinueListener, then
 * colors the continue button from ShareController. titleView, contentView and continueButton are
 * assigned only in onCreate and are null before it.
 */
package app.share.dialog;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenia.android.h.intelligence.R;
import com.ss.android.share.base.impl.ui.panel.BaseShareDialog;
import share.ShareController;
import share.dialog.ShareHolder;

/**
 * Video share dialog with a title, a content text and a continue button.
 */
public final class VideoShareDialog
        extends BaseShareDialog
        implements ShareHolder {

    public TextView titleView;
    public TextView contentView;
    public Button continueButton;

    public VideoShareDialog(Activity activity) {
        super(activity, R.style.share_sdk_token_dialog);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_sdk_video_share_dialog);
        Window window = getWindow();
        window.setLayout(-1, -2);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        window.setGravity(Gravity.CENTER);

        ImageView closeIcon = findViewById(R.id.share_close_iv);
        // The close icon leads to dismiss, which here only delegates to the base dialog.
        closeIcon.setOnClickListener(new VideoDialogCloseListener(this));

        continueButton = findViewById(R.id.continue_btn);
        continueButton.setOnClickListener(new VideoDialogContinueListener(this));

        titleView = findViewById(R.id.share_title_tv);
        String title = null;
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        contentView = findViewById(R.id.share_content_tv);
        String content = null;
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        String btnText = null;
        if (!TextUtils.isEmpty(btnText)) {
            continueButton.setText(btnText);
        }

        ShareController controller = ShareController.InstanceHolder.INSTANCE;
        // The continue button background has to be a GradientDrawable, or the cast on the next
        // line throws ClassCastException.
        int bg = ShareController.getTokenButtonBgColor();
        ((GradientDrawable) continueButton.getBackground()).setColor(bg);
        int fg = ShareController.getTokenButtonTextColor();
        continueButton.setTextColor(fg);
    }
}
