/*
 * Inflates the guide layout into a given parent, then finds the guide's two images, image
 * container, title and four loading animation views by id under that parent. The parent becomes
 * the root, so each binding is tied to the parent it was inflated into. The private constructor
 * makes inflate the only way to build one.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.bytedance.android.ehi.ui.view.GTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvenia.android.h.intelligence.R;
import com.ss.android.ui_standard.animate.SafeLottieView;

/**
 * Binding of the live tutor's guide (ppl_layout_g_live_tutor_guide_view), a merge layout inflated
 * straight into its parent, which is the root.
 */
public final class CardImageBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final SimpleDraweeView guideStemIv;

    @NonNull
    public final SimpleDraweeView guideStemIvBg;

    @NonNull
    public final CardView guideImageContainer;

    @NonNull
    public final GTextView guideTitleTv;

    @NonNull
    public final SafeLottieView loadingLeftTopIconLottie;

    @NonNull
    public final SafeLottieView modelLoadingLottie;

    @NonNull
    public final SafeLottieView normalLoadingLottie;

    @NonNull
    public final SafeLottieView fixedLoadingLottie;

    /**
     * findChildViewById checks the root's children in order and searches each one's subtree, so
     * the first match in child order wins if an id appears more than once under the parent.
     */
    private CardImageBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.guideStemIv = ViewBindings.findChildViewById(rootView, R.id.guideStemIv);
        this.guideStemIvBg = ViewBindings.findChildViewById(rootView, R.id.guideStemIvBg);
        this.guideImageContainer = ViewBindings.findChildViewById(rootView, R.id.guideImageContainer);
        this.guideTitleTv = ViewBindings.findChildViewById(rootView, R.id.guideTitleTv);
        this.loadingLeftTopIconLottie = ViewBindings.findChildViewById(rootView, R.id.loadingLeftTopIconLottie);
        this.modelLoadingLottie = ViewBindings.findChildViewById(rootView, R.id.modelLoadingLottie);
        this.normalLoadingLottie = ViewBindings.findChildViewById(rootView, R.id.normalLoadingLottie);
        this.fixedLoadingLottie = ViewBindings.findChildViewById(rootView, R.id.fixedLoadingLottie);
    }

    @NonNull
    public static CardImageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With a non-null parent, this two-argument inflate attaches the layout's views to parent
        // and returns parent itself, which is why parent is used directly as the root.
        inflater.inflate(R.layout.ppl_layout_g_live_tutor_guide_view, parent);
        return new CardImageBinding(parent);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
