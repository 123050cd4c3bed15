/*
 * Builds a dimmed dialog from a check-in response. It sizes a top margin from the screen height
 * and fixed dp widths, applies that margin to the root view and starts a translate animation on
 * the content. It then shows the number of claimed tickets, or hides that label. Clicks on the
 * root and on the get-it button go to CheckInClickListener with indices 0 and 1. Everything
 * happens in the constructor, and the response is kept for its ticket count.
 */
package com.ss.android.business.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ss.android.common.utility.extension.UiExtensions;
import com.renvenia.android.h.intelligence.R;
import app.main.base.common.util.anim.ViewAnimations;

import com.bytedance.common.utility.UIUtils;
import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE;
import com.ss.android.common.utility.context.BaseApplication;
import com.ss.android.ui_standard.dialog.BaseDialog;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import unnamed.CheckInClickListener;

public final class CheckInDialog extends BaseDialog {
    public final int cardWidth;
    public final int contentWidth;
    /**
     * Checked non-null in the constructor; only claimTickets is read.
     */
    public final PB_TICKET_INCENTIVE.CheckInResp checkInResp;
    public final int iconSize;
    public int topMargin;

    public CheckInDialog(Context context, PB_TICKET_INCENTIVE.CheckInResp resp) {
        super(context, R.style.ui_standard_base_dialog);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (resp == null) {
            Intrinsics.checkNotNullParameter(null, "resp");
            throw null;
        } else {
            this.checkInResp = resp;
            // The sizes come from the application's resources, not from the dialog's context.
            Resources resources = BaseApplication.instance.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "BaseApplication.instance.resources");
            // Converts 100 dp to pixels, rounding to nearest by adding 0.5 before truncation: at
            // density 2.75, 275.0 + 0.5 truncates to 275.
            this.cardWidth = (int) ((resources.getDisplayMetrics().density * 100) + 0.5f);
            Resources resources2 = BaseApplication.instance.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources2, "BaseApplication.instance.resources");
            this.contentWidth = (int) ((resources2.getDisplayMetrics().density * 275) + 0.5f);
            Resources resources3 = BaseApplication.instance.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources3, "BaseApplication.instance.resources");
            // At density 2.625, 52 dp is 136.5 px, which rounds to 137.
            this.iconSize = (int) ((resources3.getDisplayMetrics().density * 52) + 0.5f);
            // Takes two fifths of what the screen height leaves after the card and content widths,
            // multiplying before the integer division. With a 2000 px screen at density 3: (2000 - 300 -
            // 825) * 2 / 5 = 350.
            this.topMargin = ((UIUtils.getScreenHeight(getContext()) - this.cardWidth) - this.contentWidth) * 2;
            this.topMargin /= 5;
            // A negative ticket count lifts the content by one icon size; the same case hides the
            // ticket count label below.
            if (this.checkInResp.claimTickets < 0) {
                this.topMargin -= this.iconSize;
            }
            setCanceledOnTouchOutside(true);
            setCancelable(true);
            Window window = getWindow();
            if (window != null) {
                window.setDimAmount(0.4f);
                // The layout is set on the window itself, and the root's top margin is then
                // written into that view's existing layout params.
                window.setContentView(R.layout.photosearch_dialog_check_in);
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    attributes.gravity = 48;
                }
                window.setLayout(-1, -1);
                window.addFlags(800);
                View decorView = window.getDecorView();
                Intrinsics.checkExpressionValueIsNotNull(decorView, "decorView");
                decorView.setSystemUiVisibility(1024);
                View rootView = window.findViewById(R.id.check_in_root);
                ViewGroup.LayoutParams layoutParams = rootView == null ? null : rootView.getLayoutParams();
                // Layout params of any other type are treated as absent, so the margin is skipped.
                if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                    layoutParams = null;
                }
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                if (marginLayoutParams != null) {
                    marginLayoutParams.topMargin = this.topMargin;
                }
            }
            View rootView = findViewById(R.id.check_in_root);
            if (rootView != null) {
                UiExtensions.setClickListener(rootView, new CheckInClickListener(0, this));
            }
            View contentView = findViewById(R.id.check_in_content);
            if (contentView != null) {
                ViewAnimations.with(contentView).translate(0.0f, 44.0f, 0.0f, 0.0f);
            }
            View getItButton = findViewById(R.id.get_it_button);
            if (getItButton != null) {
                UiExtensions.setClickListener(getItButton, new CheckInClickListener(1, this));
            }
            TextView textView = (TextView) findViewById(R.id.check_in_ticket_num);
            if (textView != null) {
                int claimTickets = this.checkInResp.claimTickets;
                // Exactly one ticket uses a fixed singular string; more than one uses the plural
                // string with the count.
                if (claimTickets == 1) {
                    textView.setText(context.getString(R.string.photosearch_check_in_get_tickets_count_one));
                } else if (claimTickets > 1) {
                    // getString already substitutes the count, so the following format call gets
                    // an empty argument array.
                    String string = context.getString(R.string.photosearch_check_in_get_tickets_count_many, Integer.valueOf(claimTickets));
                    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(\n     \u2026                        )");
                    Object[] formatArgs = new Object[0];
                    String format = String.format(string, Arrays.copyOf(formatArgs, formatArgs.length));
                    Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
                    textView.setText(format);
                } else {
                    // A count of zero or below hides the label.
                    UiExtensions.hide(textView);
                }
            }
        }
    }
}
