/*
 * Binds a loading-step row built from the `fullpage_ppl_loading_item_container` layout. `inflate`
 * creates the tree with no parent and looks up five required children in a fixed order. It stops
 * at the first absent ID and throws with that ID's resource name. Otherwise it wraps the root and
 * the five views in a binding. Two fields share the FadeInOutConstraintLayout type: the outer root
 * and the inner content area, which are different views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bytedance.android.ehi.ui.view.GTextView;
import com.renvenia.android.h.intelligence.R;
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.checkbox.CopilotCheckBox;
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout;

/**
 * {@link ViewBinding} implementation for {@code fullpage_ppl_loading_item_container}.
 */
public final class LoadingItemBinding implements ViewBinding {

    /**
     * 根动画容器
     */
    @NonNull
    public final FadeInOutConstraintLayout rootLayout;

    /**
     * 勾选框
     */
    @NonNull
    public final CopilotCheckBox checkBox;

    /**
     * 内容动画容器
     */
    @NonNull
    public final FadeInOutConstraintLayout contentArea;

    /**
     * 内容承载区
     */
    @NonNull
    public final FrameLayout contentContainer;

    /**
     * 标题文本
     */
    @NonNull
    public final GTextView titleText;

    /**
     * 竖线
     */
    @NonNull
    public final View verticalLine;

    /**
     * Six references stored as given; `rootLayout` and `contentArea` share a type, so swapping the
     * first and third arguments compiles without error.
     */
    public LoadingItemBinding(@NonNull FadeInOutConstraintLayout rootLayout,
                               @NonNull CopilotCheckBox checkBox,
                               @NonNull FadeInOutConstraintLayout contentArea,
                               @NonNull FrameLayout contentContainer,
                               @NonNull GTextView titleText,
                               @NonNull View verticalLine) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.contentArea = contentArea;
        this.contentContainer = contentContainer;
        this.titleText = titleText;
        this.verticalLine = verticalLine;
    }

    /**
     * 返回根视图。
     *
     * @return 根布局
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns the outer animated container, not the inner `contentArea`.
        return rootLayout;
    }

    /**
     * Inflate binding from the layout resource.
     */
    @NonNull
    public static LoadingItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent, the root's own layout_* attributes have no parent to resolve
        // against, so the caller sets layout parameters when adding `getRoot()` to a container.
        View rootView = layoutInflater.inflate(R.layout.fullpage_ppl_loading_item_container, null, false);
        // Holds the ID of the lookup in progress so the exception below names exactly the view
        // that was absent.
        int id;
        id = R.id.checkBox;
        CopilotCheckBox checkBox = (CopilotCheckBox) ViewBindings.findChildViewById(R.id.checkBox, rootView);
        if (checkBox != null) {
            id = R.id.contentArea;
            // Found by ID under the root, so it is a child of `rootLayout` even though both have
            // the same class.
            FadeInOutConstraintLayout contentArea = (FadeInOutConstraintLayout) ViewBindings.findChildViewById(R.id.contentArea, rootView);
            if (contentArea != null) {
                id = R.id.contentContainer;
                FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(R.id.contentContainer, rootView);
                if (contentContainer != null) {
                    // The `titleText` field is filled from the view with ID `loadingItemTitle`;
                    // the field name and the layout ID differ.
                    id = R.id.loadingItemTitle;
                    GTextView titleText = (GTextView) ViewBindings.findChildViewById(R.id.loadingItemTitle, rootView);
                    if (titleText != null) {
                        id = R.id.verticalLine;
                        // No cast is needed because the field is a plain View, so any view class
                        // under this ID is accepted.
                        View verticalLine = ViewBindings.findChildViewById(R.id.verticalLine, rootView);
                        if (verticalLine != null) {
                            // The root cast assumes the layout's top element is a
                            // FadeInOutConstraintLayout; otherwise a ClassCastException is thrown
                            // here.
                            return new LoadingItemBinding((FadeInOutConstraintLayout) rootView,
                                checkBox, contentArea, contentContainer, titleText, verticalLine);
                        }
                    }
                }
            }
        }
        // For example, if `checkBox` and `contentArea` resolve but `contentContainer` does not,
        // `id` is `R.id.contentContainer` and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
