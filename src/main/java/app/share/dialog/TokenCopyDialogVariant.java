/*
 * Token copy dialog that inflates the same token share layout as TokenCopyDialog but implements
 * ShareMarker. It wires its close icon to CopyDialogCloseListener and its copy button to
 * CopyDialogCopyListener. onCreate places the layout in a centered, full-width window of content
 * height and tints the copy button with the ShareController colors. closeIcon and copyButton stay
 * null until onCreate has run.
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
import share.dialog.ShareMarker;

/**
 * Token copy dialog with the same layout as {@link TokenCopyDialog}.
 */
public final class TokenCopyDialogVariant
        extends BaseShareDialog
        implements ShareMarker {

    public ImageView closeIcon;
    public Button copyButton;

    public TokenCopyDialogVariant(Activity activity) {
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
        // MATCH_PARENT width (-1) and WRAP_CONTENT height (-2).
        window.setLayout(-1, -2);
        window.setGravity(Gravity.CENTER);

        TextView titleView = findViewById(R.id.title);
        closeIcon = findViewById(R.id.close_icon);
        TextView contentView = findViewById(R.id.token_content);
        copyButton = findViewById(R.id.to_copy_btn);
        TextView tipsView = findViewById(R.id.tips);

        closeIcon.setOnClickListener(new CopyDialogCloseListener(this));
        copyButton.setOnClickListener(new CopyDialogCopyListener(this));

        ShareController controller = ShareController.InstanceHolder.INSTANCE;
        // Requires the copy button background to be a GradientDrawable, since it is cast before
        // its color is set.
        int bg = ShareController.getTokenButtonBgColor();
        ((GradientDrawable) copyButton.getBackground()).setColor(bg);
        int fg = ShareController.getTokenButtonTextColor();
        copyButton.setTextColor(fg);
    }
}
