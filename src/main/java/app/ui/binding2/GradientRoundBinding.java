/*
 * Binds a card-like row with an avatar, an icon, a round view, a title and a subtitle, nested in
 * two gradient layouts. The outer gradient layout, passed first, is what getRoot returns. The
 * inner one is exposed separately as gradientLayout.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.android.kwdy.lgradient.GradientConstraintLayout;
import com.bytedance.android.ehi.ui.view.GTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.ui_standard.roundview.RoundView;

public final class GradientRoundBinding implements ViewBinding {
    @NonNull
    public final GradientConstraintLayout gradientRoot;

    @NonNull
    public final SimpleDraweeView avatarImage;

    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final GradientConstraintLayout gradientLayout;
    @NonNull
    public final RoundView roundView;

    @NonNull
    public final GTextView subtitleText;
    @NonNull
    public final GTextView titleText;

    @NonNull
    @Override
    public final View getRoot() {
        return this.gradientRoot;
    }

    /**
     * Two arguments share the GradientConstraintLayout type: the first is the root and the third
     * the inner layout. Two share the GTextView type: the fourth becomes titleText and the seventh
     * becomes subtitleText.
     */
    public GradientRoundBinding(@NonNull GradientConstraintLayout gradientConstraintLayout, @NonNull SimpleDraweeView simpleDraweeView, @NonNull GradientConstraintLayout gradientConstraintLayout2, @NonNull GTextView gTextView, @NonNull RoundView roundView2, @NonNull AppCompatImageView appCompatImageView, @NonNull GTextView gTextView2) {
        this.gradientRoot = gradientConstraintLayout;
        this.avatarImage = simpleDraweeView;
        this.gradientLayout = gradientConstraintLayout2;
        this.titleText = gTextView;
        this.roundView = roundView2;
        this.iconImage = appCompatImageView;
        this.subtitleText = gTextView2;
    }
}
