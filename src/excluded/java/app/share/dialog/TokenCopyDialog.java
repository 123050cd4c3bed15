/*
 * Token copy dialog built on BaseShareDialog. onCreate inflates the token share layout and places
 * it in a centered window that is full width and as tall as its content. It wires the close icon
 * to TokenDialogCloseListener and the copy button to TokenDialogCopyListener, then tints the copy
 * button with colors from ShareController. Views are looked up only in onCreate, so closeIcon and
 * copyButton stay null until the dialog has been created.
 */
package app.share.dialog;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenia.android.h.intelligence.R;
import com.ss.android.share.base.impl.ui.panel.BaseShareDialog;
import share.ShareController;
import share.dialog.TokenShareDialogApi;

public final class TokenCopyDialog
        extends BaseShareDialog
        implements TokenShareDialogApi {

    public ImageView closeIcon;
    public Button copyButton;

    public TokenCopyDialog(Activity activity) {
        super(activity, R.style.share_sdk_token_dialog);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_sdk_token_share_dialog);
        Window window = getWindow();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the window spans the screen width and is
        // only as tall as its content.
        window.setLayout(-1, -2);
        window.setGravity(Gravity.CENTER);

        TextView titleView = findViewById(R.id.title);
        closeIcon = findViewById(R.id.close_icon);
        TextView contentView = findViewById(R.id.token_content);
        copyButton = findViewById(R.id.to_copy_btn);
        TextView tipsView = findViewById(R.id.tips);

        closeIcon.setOnClickListener(new TokenDialogCloseListener(this));
        copyButton.setOnClickListener(new TokenDialogCopyListener(this));

        ShareController controller = ShareController.InstanceHolder.INSTANCE;
        // The copy button background must be a GradientDrawable, or the cast on the next line
        // throws ClassCastException.
        int bgColor = ShareController.getTokenButtonBgColor();
        ((GradientDrawable) copyButton.getBackground()).setColor(bgColor);
        int fgColor = ShareController.getTokenButtonTextColor();
        copyButton.setTextColor(fgColor);
    }
}
