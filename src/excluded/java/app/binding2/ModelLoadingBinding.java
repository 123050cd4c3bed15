/*
 * Holds the views of a model-loading row around an animated root. These include a fade container,
 * four text views, a check box, a width-animating side layout and a divider. It also holds a
 * nested ModelGuideBinding, so guide views are reached through `modelGuideBinding` rather than
 * through fields here. Instances come only from the constructor, so the caller must already have
 * bound the guide, for example with `ModelGuideBinding.bind`.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.ehi.ui.view.GTextView;
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.checkbox.CopilotCheckBox;
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.FadeInOutWidthConstraintLayout;
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout;
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayoutV2;

public final class ModelLoadingBinding implements ViewBinding {

    /**
     * 根布局容器
     */
    @NonNull
    public final FadeInOutConstraintLayout rootLayout;

    /**
     * A fade container separate from the root, with its own class; fading it does not act on
     * `rootLayout` directly.
     */
    @NonNull
    public final FadeInOutConstraintLayoutV2 contentLayout;

    /**
     * First of four GTextView fields, with `subtitleText`, `descriptionText` and `hintText`; they
     * differ only by position in the constructor.
     */
    @NonNull
    public final GTextView titleText;

    @NonNull
    public final GTextView subtitleText;

    @NonNull
    public final GTextView descriptionText;

    @NonNull
    public final GTextView hintText;

    /**
     * A whole nested binding whose `getRoot()` is a different view from this binding's
     * `rootLayout`.
     */
    @NonNull
    public final ModelGuideBinding modelGuideBinding;

    /**
     * 勾选框
     */
    @NonNull
    public final CopilotCheckBox checkBox;

    /**
     * Its class is the width-animating fade layout shown in the imports, not the V2 type used by
     * `contentLayout`.
     */
    @NonNull
    public final FadeInOutWidthConstraintLayout sideLayout;

    /**
     * A plain View, so only generic View properties apply without a cast.
     */
    @NonNull
    public final View divider;

    /**
     * The four GTextView parameters come third through sixth; passing them in another order
     * compiles and mislabels the fields.
     */
    public ModelLoadingBinding(@NonNull FadeInOutConstraintLayout rootLayout,
                                @NonNull FadeInOutConstraintLayoutV2 contentLayout,
                                @NonNull GTextView titleText,
                                @NonNull GTextView subtitleText,
                                @NonNull GTextView descriptionText,
                                @NonNull GTextView hintText,
                                @NonNull ModelGuideBinding modelGuideBinding,
                                @NonNull CopilotCheckBox checkBox,
                                @NonNull FadeInOutWidthConstraintLayout sideLayout,
                                @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.hintText = hintText;
        this.modelGuideBinding = modelGuideBinding;
        this.checkBox = checkBox;
        this.sideLayout = sideLayout;
        this.divider = divider;
    }

    /**
     * 返回根视图。
     *
     * @return 根布局
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns the outer fade container, not `contentLayout` or the nested guide root.
        return rootLayout;
    }
}
