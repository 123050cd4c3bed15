/*
 * Builds a bottom dialog about tickets, filling an image, a title, a description and a button
 * label from resources. Which content it uses depends on whether this is the first time, and the
 * ticket amount is formatted into the title. The close area and the ticket button each get a
 * ButtonClickListener that calls dismiss, and the overridden dismiss then notifies the optional
 * DialogDismissCallBack. All content is set up in the constructor; onCreate only adjusts the
 * window height and animation.
 */
package com.ss.android.business.tickets;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ss.android.common.utility.extension.UiExtensions;
import com.renvenia.android.h.intelligence.R;

import com.ss.android.ui_standard.dialog.BottomDialog;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class TicketGuideDialog extends BottomDialog {
    /**
     * Read only in the constructor to pick between the two content sets, so changing it later does
     * not rebuild the views.
     */
    public boolean isFirstTime;
    /**
     * May be null; when set, it runs after every dismiss, including the ones triggered by either
     * button.
     */
    public DialogDismissCallBack dismissCallback;

    public TicketGuideDialog(final Activity activity, boolean isFirstTime, int amount, DialogDismissCallBack dismissCallback) {
        super(activity, 0);
        // A null activity fails here through Intrinsics, which throws for null, before any view is
        // set up.
        if (activity == null) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            throw null;
        }
        this.isFirstTime = isFirstTime;
        this.dismissCallback = dismissCallback;
        // The layout must be set before the findViewById lookups below; a lookup that returns null
        // just leaves that view untouched.
        setContentView(R.layout.ticket_guide_dialog_layout);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        RelativeLayout texttextBtnClose = findViewById(R.id.layoutClose);
        if (texttextBtnClose != null) {
            texttextBtnClose.setOnClickListener(new ButtonClickListener(0, this));
        }
        TextView ticketButton = findViewById(R.id.ticketButton);
        if (ticketButton != null) {
            ticketButton.setOnClickListener(new ButtonClickListener(1, this));
        }
        if (this.isFirstTime) {
            ImageView imageView = (ImageView) findViewById(R.id.imageGuide);
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ticket_guide_image_one);
            }

            // The brand color marks the amount inside the first-time title.
            final int color = UiExtensions.getColor(R.color.brand);
            final ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            String highliteText = String.valueOf(amount);
            Context context = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            String title = context.getResources().getString(R.string.ticket_dialog_title_first);
            Intrinsics.checkExpressionValueIsNotNull(title, "context.resources.getStr\u2026icket_dialog_title_first)");
            Object[] formatArgs = new Object[1];
            formatArgs[0] = String.valueOf(amount);
            // The amount, as a decimal string, fills the title's single format argument.
            String str = String.format(title, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkExpressionValueIsNotNull(str, "java.lang.String.format(format, *args)");
            SpannableStringBuilder spanStr = new SpannableStringBuilder(str);

            int length = highliteText.length();
            // Finds the first occurrence of the amount's digits in the formatted title, so the
            // same digits appearing earlier in the title would be highlighted there instead. For
            // an amount of 25 found at index 4, the span runs from 4 to 4 + 2 + 8 = 14.
            int nameStartIndex = StringsKt.indexOf(spanStr, highliteText, 0, false);
            // the span covers the amount and the eight characters after it
            spanStr.setSpan(colorSpan, nameStartIndex, nameStartIndex + length + 4 + 4, 17);

            TextView ticketTitle = (TextView) findViewById(R.id.ticketTitle);
            if (ticketTitle != null) {
                ticketTitle.setText(spanStr);
            }
            TextView ticketDesc = (TextView) findViewById(R.id.ticketDesc);
            if (ticketDesc != null) {
                Context descContext = getContext();
                Resources resources;
                String desc;
                // A missing context or resources leaves the description text null instead of
                // failing.
                if (descContext != null && (resources = descContext.getResources()) != null) {
                    desc = resources.getString(R.string.ticket_dialog_desc_first);
                } else {
                    desc = null;
                }
                ticketDesc.setText(desc);
            }
            // Uses the same id as the ticket button wired above, so this relabels that button
            // rather than a different one.
            TextView ticketButtonNew = (TextView) findViewById(R.id.ticketButton);
            if (ticketButtonNew != null) {
                String buttonText = null;
                Context buttonContext = getContext();
                if (buttonContext != null) {
                    Resources resources = buttonContext.getResources();
                    if (resources != null) {
                        buttonText = resources.getString(R.string.ticket_dialog_button_first);
                    }
                }
                ticketButtonNew.setText(buttonText);
            }
        } else {
            // The returning-user branch uses the second image and places its title highlight by
            // fixed words rather than by the amount.
            ImageView imageView = (ImageView) findViewById(R.id.imageGuide);
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ticket_guide_image_two);
            }
            Context context = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            String title = context.getResources().getString(R.string.ticket_dialog_title_not_first);
            Intrinsics.checkExpressionValueIsNotNull(title, "context.resources.getStr\u2026t_dialog_title_not_first)");
            String str = String.format(title, Arrays.copyOf(new Object[]{String.valueOf(amount)}, 1));
            Intrinsics.checkExpressionValueIsNotNull(str, "java.lang.String.format(format, *args)");
            TextView ticketTitle = (TextView) findViewById(R.id.ticketTitle);
            if (ticketTitle != null) {
                int length = str.length();
                // start lands just past the word "got" and end just past "tickets", which splits
                // the title into three ranges. For a formatted title such as "You got 5 tickets
                // today", "got" is at 4 and "tickets" at 10, so start is 7, end is 17 and the
                // middle range is " 5 tickets".
                int start = StringsKt.indexOf((CharSequence) str, "got", 0, false) + 3;
                int end = StringsKt.indexOf((CharSequence) str, "tickets", 0, false) + 7;
                SpannableString spannable = new SpannableString(str);
                // Styles the text before start; the returned value is not kept.
                UiExtensions.applyStyle(spannable, Integer.valueOf(R.dimen.chat_common_20), Integer.valueOf(-16777216), 0, start, false);
                // The middle range gets the color parsed from the hex string and true as the last
                // flag, unlike the two outer ranges.
                SpannableString builder = UiExtensions.applyStyle(spannable, Integer.valueOf(R.dimen.chat_common_20),
                        Integer.valueOf(Color.parseColor("#FF2D2D")), start, end, true);
                // The range from end to the string length is styled on the result of the middle
                // call; if that call returns null, the title is set to null.
                ticketTitle.setText(builder != null
                        ? UiExtensions.applyStyle(builder, Integer.valueOf(R.dimen.chat_common_20), Integer.valueOf(-16777216), end, length, false)
                        : null);
            }
            TextView ticketDesc = (TextView) findViewById(R.id.ticketDesc);
            if (ticketDesc != null) {
                String desc = null;
                Context descContext = getContext();
                if (descContext != null) {
                    Resources resources = descContext.getResources();
                    if (resources != null) {
                        desc = resources.getString(R.string.ticket_dialog_desc_not_first);
                    }
                }
                ticketDesc.setText(desc);
            }
            TextView ticketButtonNew = (TextView) findViewById(R.id.ticketButton);
            if (ticketButtonNew != null) {
                Context buttonContext = getContext();
                Intrinsics.checkExpressionValueIsNotNull(buttonContext, "context");
                ticketButtonNew.setText(buttonContext.getResources().getString(R.string.ticket_dialog_button_not_first));
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The window tweaks run after the base class setup, and each step is skipped when the
        // window or its attributes are null.
        super.onCreate(bundle);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.height = -2;
            }
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setWindowAnimations(R.style.share_sdk_bottom_dialog_animation);
        }
    }

    @Override
    public void dismiss() {
        // The base dismissal runs first, then the callback. Android's Dialog routes cancel through
        // dismiss, so outside touches and back presses reach the callback too.
        super.dismiss();
        DialogDismissCallBack dialogDismissCallBack = dismissCallback;
        if (dialogDismissCallBack != null) {
            dialogDismissCallBack.dismiss();
        }
    }
}
