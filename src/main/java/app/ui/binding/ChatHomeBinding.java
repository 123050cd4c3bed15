/*
 * Holds the views of a layout built around a message RecyclerView, a ChatInputView, a
 * PressImageView and a HomeAskMeAnythingView, plus containers, a divider and a Guideline. The
 * constructor stores each reference in a final field, and getRoot returns the outer
 * ConstraintLayout. This class does no inflation or lookup itself, so the caller decides where the
 * views come from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.ehi.ui.view.GTextView;
import com.bytedance.android.ehi.ui.view.icon.PressImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pribelor.common.business.chatinput.view.ChatInputView;
import com.ss.android.business.homepagev2.widget.HomeAskMeAnythingView;

public final class ChatHomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final GTextView title;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ChatInputView chatInput;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final HomeAskMeAnythingView askMeAnything;

    @NonNull
    public final RecyclerView messageList;

    @NonNull
    public final ConstraintLayout inputContainer;

    @NonNull
    public final FrameLayout overlayContainer;

    @NonNull
    public final PressImageView sendButton;

    /**
     * A Guideline is a ConstraintLayout helper that draws nothing. Changing its guide percent or
     * offset through its layout params moves every child constrained to it.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * root, contentLayout and inputContainer are all ConstraintLayout, so a swap among them
     * compiles without error. Keep arguments in this order.
     */
    public ChatHomeBinding(
            @NonNull ConstraintLayout root,
            @NonNull SimpleDraweeView avatar,
            @NonNull GTextView title,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ChatInputView chatInput,
            @NonNull LinearLayout bottomLayout,
            @NonNull View divider,
            @NonNull HomeAskMeAnythingView askMeAnything,
            @NonNull RecyclerView messageList,
            @NonNull ConstraintLayout inputContainer,
            @NonNull FrameLayout overlayContainer,
            @NonNull PressImageView sendButton,
            @NonNull Guideline guideline) {
        this.root = root;
        this.avatar = avatar;
        this.title = title;
        this.contentLayout = contentLayout;
        this.chatInput = chatInput;
        this.bottomLayout = bottomLayout;
        this.divider = divider;
        this.askMeAnything = askMeAnything;
        this.messageList = messageList;
        this.inputContainer = inputContainer;
        this.overlayContainer = overlayContainer;
        this.sendButton = sendButton;
        this.guideline = guideline;
    }

    /**
     * Returns root, not contentLayout or inputContainer.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
