/*
 * Holds a status area with a root of plain View type, a loading animation, a status icon and a
 * success animation. Instances come only through the constructor.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ss.android.ui_standard.animate.SafeLottieView;

public final class LottieStatusBinding implements ViewBinding {

    /**
     * 根视图。
     */
    @NonNull
    public final View rootView;

    /**
     * One of two SafeLottieView fields, with `successAnimation`; each is its own view and is
     * started or stopped separately.
     */
    @NonNull
    public final SafeLottieView loadingAnimation;

    /**
     * 状态图标。
     */
    @NonNull
    public final AppCompatImageView statusIcon;

    /**
     * Shares its type with `loadingAnimation`; the constructor takes them second and fourth.
     */
    @NonNull
    public final SafeLottieView successAnimation;

    /**
     * Stores arguments as given; swapping the two animation parameters compiles and exchanges
     * their roles.
     */
    public LottieStatusBinding(@NonNull View rootView,
                                @NonNull SafeLottieView loadingAnimation,
                                @NonNull AppCompatImageView statusIcon,
                                @NonNull SafeLottieView successAnimation) {
        this.rootView = rootView;
        this.loadingAnimation = loadingAnimation;
        this.statusIcon = statusIcon;
        this.successAnimation = successAnimation;
    }

    /**
     * 提供根视图。
     *
     * @return 根视图。
     */
    @NonNull
    @Override
    public View getRoot() {
        // Because `rootView` is typed as View, callers that need layout-specific methods must cast
        // the result.
        return rootView;
    }

}
