/*
 * Shared base for the token dialogs. requestToken stores the token data and callback. onCreate
 * inflates the subclass layout, binds the title, button and sharer line, colors the button from
 * the controller, then calls setupContent and after it setupViews. The title, button and subclass
 * covers send a detail click, the close icon a close click, and the sharer line a user-detail
 * click, each through the callback cast to ShareRecognizeDialogController.RecognizeCallback.
 * Dismissing reports a cancel if the controller still holds an unclicked token. requestToken must
 * precede show(), because onCreate reads tokenInfo without a null check.
 */
package app.tokendialog;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renvenia.android.h.intelligence.R;
import com.ss.android.share.base.api.entity.RecognizeDialogClickType;
import com.ss.android.share.base.api.entity.TokenInfoBean;
import com.ss.android.share.base.impl.ui.panel.BaseShareDialog;

import app.reporting.ShareClickReporter;
import app.share.recognize.ShareRecognizeDialogController;
import share.ShareController;
import share.dialog.TokenShareDialog;

public abstract class TokenDialogBase extends BaseShareDialog implements TokenShareDialog {

    /**
     * Set by requestToken and read by onCreate and the subclasses' setupContent.
     */
    public TokenInfoBean tokenInfo;
    public ImageView closeIcon;
    public TextView titleView;
    public Button tokenButton;
    /**
     * May be null; every click path and dismiss check it before casting.
     */
    public TokenShareDialog.TokenCallback listener;

    public TokenDialogBase(@NonNull Activity activity) {
        super(activity, R.style.share_sdk_token_dialog);
    }

    @Override
    public void requestToken(TokenInfoBean tokenInfo, TokenShareDialog.TokenCallback listener) {
        this.tokenInfo = tokenInfo;
        this.listener = listener;
    }

    public abstract void setupViews();

    /**
     * Called by onCreate before any view lookup, so it may depend only on state set before
     * creation.
     */
    public abstract int getLayoutResId();

    /**
     * Called before setupViews, so views looked up here are ready when listeners are wired.
     */
    public abstract void setupContent();

    @Override
    public final void dismiss() {
        // The dialog closes first; the cancel report then follows only when a callback is set.
        super.dismiss();
        if (this.listener != null) {
            ShareRecognizeDialogController.RecognizeCallback callback =
                    (ShareRecognizeDialogController.RecognizeCallback) this.listener;
            ShareRecognizeDialogController controller = callback.controller;
            // A null pending token means there is nothing to report.
            TokenInfoBean pendingToken = controller.tokenInfo;
            // Closing without a handled click is reported as a cancel
            if (pendingToken != null && !controller.clicked) {
                ShareClickReporter.reportClick(pendingToken, "cancel");
                ShareController shareController = ShareController.InstanceHolder.INSTANCE;
                TokenShareDialog dialog = callback.controller.dialog;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The subclass layout must be set before the findViewById calls below can find the shared
        // views.
        setContentView(getLayoutResId());
        // Taps outside the dialog do not close it; the close icon is the path that sends a close
        // click.
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and 17 is Gravity.CENTER,
        // giving a full-width dialog centred vertically.
        window.setLayout(-1, -2);
        window.setGravity(17);

        titleView = (TextView)findViewById(R.id.title);
        closeIcon = findViewById(R.id.close_icon);
        tokenButton = findViewById(R.id.token_btn);

        // Null or empty button text keeps the text from the layout.
        if (!TextUtils.isEmpty(tokenInfo.getButtonText())) {
            tokenButton.setText(tokenInfo.getButtonText());
        }

        titleView.setText(tokenInfo.getTitle());
        closeIcon.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                if (TokenDialogBase.this.listener != null) {
                    ((ShareRecognizeDialogController.RecognizeCallback) TokenDialogBase.this.listener)
                            .handleClick(RecognizeDialogClickType.CLICK_TYPE_CLOSE);
                }
            }
        });
        tokenButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                TokenDialogBase.this.onDetailClicked();
            }
        });
        ShareController shareController = ShareController.InstanceHolder.INSTANCE;
        int buttonBgColor = ShareController.getTokenButtonBgColor();
        // Assumes the layout gives the button a GradientDrawable background, otherwise the cast
        // throws ClassCastException.
        GradientDrawable gradientDrawableBg = (GradientDrawable) this.tokenButton.getBackground();
        gradientDrawableBg.setColor(buttonBgColor);

        int buttonTextColor = ShareController.getTokenButtonTextColor();
        tokenButton.setTextColor(buttonTextColor);

        this.titleView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                TokenDialogBase.this.onDetailClicked();
            }
        });

        TextView userInfoView = findViewById(R.id.share_user_info);
        View userInfoLayoutView = findViewById(R.id.share_user_info_layout);
        // The sharer line shows only with sharer info that has a non-empty name, for example "This
        // share comes from Alex".
        if (tokenInfo.getShareUserInfo() != null && !TextUtils.isEmpty(tokenInfo.getShareUserInfo().getName())) {
            if (userInfoView != null && userInfoView.getVisibility() != View.VISIBLE) {
                userInfoView.setVisibility(View.VISIBLE);
            }
            StringBuilder builder = new StringBuilder();
            builder.append("This share comes from ");
            builder.append(tokenInfo.getShareUserInfo().getName());
            userInfoView.setText(builder.toString());
            userInfoLayoutView.setOnClickListener(new UserInfoClickListener(this));

        } else if (userInfoLayoutView != null && userInfoLayoutView.getVisibility() != View.GONE) {
            userInfoLayoutView.setVisibility(View.GONE);
        }

        // Subclasses run last, so they can override the title and styling set above.
        this.setupContent();
        this.setupViews();
    }

    /**
     * Shared by the button, title and subclass cover clicks; it does nothing without a callback.
     */
    public final void onDetailClicked() {
        if (this.listener != null) {
            ((ShareRecognizeDialogController.RecognizeCallback) this.listener)
                    .handleClick(RecognizeDialogClickType.CLICK_TYPE_DETAIL);
        }
    }
}
