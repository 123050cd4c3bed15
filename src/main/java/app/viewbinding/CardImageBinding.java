package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.bytedance.android.ehi.ui.view.GTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.ui_standard.animate.SafeLottieView;

/**
 * Holds the views of one card layout, whose root is a plain View.
 */
public final class CardImageBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final SafeLottieView enterView;

    @NonNull
    public final SafeLottieView enterGifView;

    @NonNull
    public final CardView enterTextContainer;

    @NonNull
    public final SimpleDraweeView enterTextView;

    @NonNull
    public final SimpleDraweeView limitText;

    @NonNull
    public final GTextView planEntryView;

    @NonNull
    public final SafeLottieView planView;

    @NonNull
    public final SafeLottieView tipsView;

    /**
     * Arguments are stored in declaration order. Four are SafeLottieView and two SimpleDraweeView,
     * so swapping them compiles silently.
     */
    public CardImageBinding(@NonNull View rootView, @NonNull SafeLottieView enterView,
            @NonNull SafeLottieView enterGifView, @NonNull CardView enterTextContainer,
            @NonNull SimpleDraweeView enterTextView, @NonNull SimpleDraweeView limitText,
            @NonNull GTextView planEntryView, @NonNull SafeLottieView planView,
            @NonNull SafeLottieView tipsView) {
        this.rootView = rootView;
        this.enterView = enterView;
        this.enterGifView = enterGifView;
        this.enterTextContainer = enterTextContainer;
        this.enterTextView = enterTextView;
        this.limitText = limitText;
        this.planEntryView = planEntryView;
        this.planView = planView;
        this.tipsView = tipsView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
