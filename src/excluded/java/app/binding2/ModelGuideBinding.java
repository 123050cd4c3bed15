/*
 * Builds a binding over a view tree that already exists rather than inflating one. `bind` looks up
 * seven IDs under the given root in a fixed order and throws with the first absent ID's resource
 * name. When all seven are found, it casts the root and keeps five of the children as fields.
 * Several fields carry names different from their layout IDs, so a maintainer must map fields
 * through `bind`.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.kwdy.lgradient.GradientConstraintLayout;
import com.bytedance.android.ehi.ui.view.GTextView;
import com.renvenia.android.h.intelligence.R;

public final class ModelGuideBinding implements ViewBinding {

    /**
     * 根布局
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Typed as a plain View, so no cast is needed in `bind` and any view class under `expandView`
     * is accepted.
     */
    @NonNull
    public final View expandView;

    /**
     * Filled by `bind` from the view with ID `guideContentView`, which is looked up as a
     * GradientConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout guideLayout;

    /**
     * 关闭引导按钮
     */
    @NonNull
    public final ImageView closeIcon;

    /**
     * 向上箭头图标
     */
    @NonNull
    public final ImageView arrowIcon;

    /**
     * 引导文案文本
     */
    @NonNull
    public final GTextView guideText;

    /**
     * Stores the arguments as given; `closeIcon` and `arrowIcon` are both ImageView and adjacent,
     * so swapping them compiles and binds the wrong icon.
     */
    public ModelGuideBinding(@NonNull ConstraintLayout rootLayout,
                              @NonNull View expandView,
                              @NonNull ConstraintLayout guideLayout,
                              @NonNull ImageView closeIcon,
                              @NonNull ImageView arrowIcon,
                              @NonNull GTextView guideText) {
        this.rootLayout = rootLayout;
        this.expandView = expandView;
        this.guideLayout = guideLayout;
        this.closeIcon = closeIcon;
        this.arrowIcon = arrowIcon;
        this.guideText = guideText;
    }

    /**
     * 解析传入视图生成 {@link ModelGuideBinding}。
     *
     * @param corridorRootView 现有视图树根节点
     * @return 绑定后的实例，若 ID 缺失则抛出异常
     */
    @NonNull
    public static ModelGuideBinding bind(@NonNull View corridorRootView) {
        // Reassigned before every lookup so the exception at the end reports the ID that was just
        // missed.
        int id;
        id = R.id.expandView;
        // Searches beneath `corridorRootView`, so the root's own ID does not satisfy any of these
        // lookups.
        View expandView = ViewBindings.findChildViewById(R.id.expandView, corridorRootView);
        if (expandView != null) {
            id = R.id.guideContentView;
            // guideContentView, icEndBarrier and ivGuide must all be present for bind to succeed;
            // only guideContentView becomes a field.
            GradientConstraintLayout guideContentView = (GradientConstraintLayout) ViewBindings.findChildViewById(R.id.guideContentView, corridorRootView);
            if (guideContentView != null) {
                // The root is cast only after the first two lookups succeed; a root that is not a
                // ConstraintLayout then fails with ClassCastException, not the missing-view
                // message.
                ConstraintLayout rootLayout = (ConstraintLayout) corridorRootView;
                id = R.id.icEndBarrier;
                Barrier icEndBarrier = (Barrier) ViewBindings.findChildViewById(R.id.icEndBarrier, corridorRootView);
                if (icEndBarrier != null) {
                    id = R.id.ivCloseModelGuide;
                    // The view with ID `ivCloseModelGuide` becomes the `closeIcon` field.
                    ImageView ivCloseModelGuide = (ImageView) ViewBindings.findChildViewById(R.id.ivCloseModelGuide, corridorRootView);
                    if (ivCloseModelGuide != null) {
                        id = R.id.ivGuide;
                        ImageView ivGuide = (ImageView) ViewBindings.findChildViewById(R.id.ivGuide, corridorRootView);
                        if (ivGuide != null) {
                            id = R.id.proAIGuideUpArrow;
                            // The view with ID `proAIGuideUpArrow` becomes `arrowIcon`.
                            ImageView proAIGuideUpArrow = (ImageView) ViewBindings.findChildViewById(R.id.proAIGuideUpArrow, corridorRootView);
                            if (proAIGuideUpArrow != null) {
                                id = R.id.tvModelGuide;
                                // The view with ID `tvModelGuide` becomes `guideText`.
                                GTextView tvModelGuide = (GTextView) ViewBindings.findChildViewById(R.id.tvModelGuide, corridorRootView);
                                if (tvModelGuide != null) {
                                    // Arguments follow the constructor order: root, expand view,
                                    // guide layout, close icon, arrow icon, text.
                                    return new ModelGuideBinding(rootLayout,
                                        expandView, guideContentView, ivCloseModelGuide, proAIGuideUpArrow, tvModelGuide);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with the first four views present and `ivGuide` absent, `id` is
        // `R.id.ivGuide`, and `getResourceName` gives its package-qualified name for the message.
        String missingId = corridorRootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * 返回根视图。
     *
     * @return 根布局
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns the constraint layout cast from `corridorRootView`, so it is the same view
        // `bind` received.
        return rootLayout;
    }
}
