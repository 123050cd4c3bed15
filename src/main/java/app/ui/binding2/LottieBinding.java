/*
 * Binds two Lottie animation views and an icon. The root is typed as a plain View, so getRoot can
 * return any view kind passed first.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ss.android.ui_standard.animate.SafeLottieView;

public final class LottieBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final SafeLottieView lottieFirst;

    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final SafeLottieView lottieSecond;

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * The second argument becomes lottieFirst and the fourth becomes lottieSecond. The icon sits
     * between them, so the caller's order decides which animation is which.
     */
    public LottieBinding(@NonNull View view, @NonNull SafeLottieView safeLottieView, @NonNull AppCompatImageView appCompatImageView, @NonNull SafeLottieView safeLottieView2) {
        this.root = view;
        this.lottieFirst = safeLottieView;
        this.iconImage = appCompatImageView;
        this.lottieSecond = safeLottieView2;
    }
}
