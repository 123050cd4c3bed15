/*
 * Token image share dialog. tokenBitmap and tokenInfo must be set before onCreate, which reads
 * them once to choose the normal or long image view, fill the title and URL text and tint the
 * save-and-share button. The close icon ends in dismiss. The save button goes through
 * ImageDialogSaveListener, which marks the TokenShareController reached through eventListener as
 * handled. dismiss reads that shared flag to decide whether closing counts as a cancel.
 */
package app.share.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.reporting.ShareClickReporter;
import app.reporting.ShareStatTracker;
import app.share.report.ShareTexts;
import app.share2.BitmapUtils;
import com.renvenia.android.h.intelligence.R;
import com.ss.android.share.base.api.entity.DialogEventType;
import com.ss.android.share.base.api.entity.DialogType;
import com.ss.android.share.base.api.entity.ShareContent;
import com.ss.android.share.base.impl.model.ShareTokenType;
import com.ss.android.share.base.impl.ui.panel.BaseShareDialog;
import share.ShareController;
import share.dialog.ShareUiContainer;
import share.panel.SharePanelCallback;
import share.token.TokenShareController;
import share.token.TokenShareControllerListener;

/**
 * Token-share dialog showing the token image and a save-and-share button.
 * Images that are too tall are shown inside a scroll container instead.
 */
public final class TokenImageShareDialog
        extends BaseShareDialog
        implements ShareUiContainer {

    public ImageView tokenImageView;
    public TextView titleView;
    public TextView contentView;
    public Button saveAndShareButton;
    public ScrollView longImageContainer;
    public ImageView longImageView;

    /**
     * When null at creation, neither image view is touched and both keep their layout state.
     */
    public Bitmap tokenBitmap;
    /**
     * Read only in onCreate, for the title and the URL line; when null, both text views keep their
     * layout text.
     */
    public ShareTexts tokenInfo;
    public ShareContent shareContent;
    public Listener eventListener;

    public TokenImageShareDialog(Activity activity) {
        super(activity, R.style.share_sdk_token_dialog);
    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        Listener listener = eventListener;
        if (listener != null) {
            TokenShareController tokenController =
                    ((TokenShareControllerListener) listener).controller;
            // handled stays false unless ImageDialogSaveListener ran, so closing through the icon
            // or any other dismiss call counts as a cancel.
            if (!tokenController.handled) {
                // A cancel is reported as a click event. The event callback then gets onEnd, and
                // ShareStatTracker records result 2 with the milliseconds elapsed since its
                // startTime; for example, a startTime 4000 ms ago gives 4000.
                ShareClickReporter.reportClick(tokenController.shareContent, "cancel");
                ShareContent shareContent = tokenController.shareContent;
                if (shareContent != null && shareContent.getEventCallBack() != null) {
                    SharePanelCallback callback =
                            tokenController.shareContent.getEventCallBack();
                    DialogType type = DialogType.TOKEN_NORMAL;
                    DialogEventType eventType = DialogEventType.SHOW;
                    ShareTokenType tokenType = ShareTokenType.IMAGE;
                    ShareContent content = tokenController.shareContent;
                    callback.onEnd();
                }
                ShareStatTracker.reportResult(2, System.currentTimeMillis() - ShareStatTracker.startTime);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_sdk_image_token_share_dialog);
        Window window = getWindow();
        // Full-width (MATCH_PARENT, -1), content-height (WRAP_CONTENT, -2) window, centered on
        // screen.
        window.setLayout(-1, -2);
        window.setGravity(Gravity.CENTER);

        ImageView closeIcon = findViewById(R.id.close_icon);
        closeIcon.setOnClickListener(new ImageDialogCloseListener(this));

        saveAndShareButton = findViewById(R.id.to_save_and_share_btn);
        saveAndShareButton.setOnClickListener(new ImageDialogSaveListener(this));

        tokenImageView = findViewById(R.id.token_image);
        longImageContainer = findViewById(R.id.token_long_image_container);
        longImageView = findViewById(R.id.token_long_imageview);

        if (tokenBitmap != null) {
            float bmpH = tokenBitmap.getHeight();
            float bmpW = tokenBitmap.getWidth();
            // Target box in pixels: 220 by 274 dp scaled by density, with 0.5 added as for
            // rounding; at density 2 this is 440.5 by 548.5.
            float reqWdp = 220.0F * getContext().getResources().getDisplayMetrics().density + 0.5F;
            float reqHdp = 274.0F * getContext().getResources().getDisplayMetrics().density + 0.5F;
            // The image counts as long when its height/width ratio exceeds 1.5 times the box's
            // height/width ratio; cross products avoid dividing. At density 2 the cut is about
            // 1.87. A 1000x2000 bitmap gives 881000 > 822750 and is long. A 1000x1800 bitmap gives
            // 792900 < 822750 and is not.
            boolean isLong = bmpH * reqWdp > bmpW * 1.5F * reqHdp;
            if (isLong) {
                longImageContainer.setVisibility(View.VISIBLE);
                Bitmap compressed = BitmapUtils.compressBitmap(tokenBitmap);
                longImageView.setImageBitmap(compressed);
                ShareController controller = ShareController.InstanceHolder.INSTANCE;
                float offsetPx = ShareController.getLongImageOffsetPx();
                // A zero offset leaves the translation alone; any other value shifts the long
                // image up by that many pixels.
                if (offsetPx != 0.0F) {
                    longImageView.setTranslationY(-ShareController.getLongImageOffsetPx());
                }
                tokenImageView.setVisibility(View.GONE);
            } else {
                tokenImageView.setVisibility(View.VISIBLE);
                tokenImageView.setImageBitmap(tokenBitmap);
                longImageContainer.setVisibility(View.GONE);
            }
        }

        titleView = findViewById(R.id.title);
        contentView = findViewById(R.id.token_content);

        if (tokenInfo != null) {
            String title = tokenInfo.shareTitle;
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            String url = tokenInfo.shareUrl;
            // An empty URL hides the content line instead of leaving its layout text in place.
            if (!TextUtils.isEmpty(url)) {
                contentView.setText(url);
            } else {
                contentView.setVisibility(View.GONE);
            }
        }

        ShareController controller = ShareController.InstanceHolder.INSTANCE;
        int bg = ShareController.getTokenButtonBgColor();
        ((GradientDrawable) saveAndShareButton.getBackground()).setColor(bg);
        int fg = ShareController.getTokenButtonTextColor();
        saveAndShareButton.setTextColor(fg);
    }
}
