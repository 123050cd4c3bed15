/*
 * Binds the `add_info_sheet` layout to nine typed fields. `inflate` inflates the layout detached,
 * optionally adds it to the parent, and then looks up eight children by ID. It passes each result
 * straight to the constructor, with its type taken from the matching parameter. `getRoot` returns
 * the constraint-layout root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.kwdy.lgradient.GradientConstraintLayout;
import com.bytedance.android.ehi.ui.view.GEditText;
import com.bytedance.android.ehi.ui.view.icon.PressImageView;
import com.bytedance.android.ehi.ui.view.navigation.GNavigation;
import com.renvenia.android.h.intelligence.R;
import com.pribelor.business.fullpage.shortcut.addinfo.uilayer.component.AddInfoPanelBtn;

public final class AddInfoSheetBinding implements ViewBinding {

    /** 根布局 */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Shares the AddInfoPanelBtn type with `submitButton`; the two are different views told apart
     * only by ID.
     */
    @NonNull
    public final AddInfoPanelBtn addInfoButton;

    /**
     * A plain View, so any view class under `overlayView` is accepted.
     */
    @NonNull
    public final View overlayView;

    /** 输入框 */
    @NonNull
    public final GEditText inputEdit;

    /** 导航栏 */
    @NonNull
    public final GNavigation navigation;

    /** 列表 */
    @NonNull
    public final RecyclerView recyclerList;

    /**
     * PressImageView is a separate class from the plain image views used elsewhere in the
     * document.
     */
    @NonNull
    public final PressImageView closeIcon;

    @NonNull
    public final AddInfoPanelBtn submitButton;

    /**
     * The gradient container is found by ID under the root and is distinct from `rootLayout`.
     */
    @NonNull
    public final GradientConstraintLayout panelContainer;

    /**
     * Stores each argument as given; the two AddInfoPanelBtn parameters are second and eighth, so
     * misplacing them compiles silently.
     */
    public AddInfoSheetBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull AddInfoPanelBtn addInfoButton,
        @NonNull View overlayView,
        @NonNull GEditText inputEdit,
        @NonNull GNavigation navigation,
        @NonNull RecyclerView recyclerList,
        @NonNull PressImageView closeIcon,
        @NonNull AddInfoPanelBtn submitButton,
        @NonNull GradientConstraintLayout panelContainer
    ) {
        this.rootLayout = rootLayout;
        this.addInfoButton = addInfoButton;
        this.overlayView = overlayView;
        this.inputEdit = inputEdit;
        this.navigation = navigation;
        this.recyclerList = recyclerList;
        this.closeIcon = closeIcon;
        this.submitButton = submitButton;
        this.panelContainer = panelContainer;
    }

    /**
     * 返回根视图。
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /** Inflates the add_info_sheet layout and binds its views. */
    @NonNull
    public static AddInfoSheetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false then adding manually means `parent` supplies layout parameters
        // first; when `attachToParent` is true, `parent` must be non-null or `addView` throws.
        View root = inflater.inflate(R.layout.add_info_sheet, parent, false);
        if (attachToParent) {
            // Attaching happens before the child lookups, so the binding's views are already in
            // the parent's hierarchy when the constructor runs.
            parent.addView(root);
        }
        // Each lookup's result type is inferred from the constructor parameter in that position,
        // so a view of a different class throws ClassCastException at this call.
        return new AddInfoSheetBinding(
            (ConstraintLayout) root,
            ViewBindings.findChildViewById(root, R.id.addInfoButton),
            ViewBindings.findChildViewById(root, R.id.overlayView),
            ViewBindings.findChildViewById(root, R.id.inputEdit),
            ViewBindings.findChildViewById(root, R.id.navigation),
            ViewBindings.findChildViewById(root, R.id.recyclerList),
            ViewBindings.findChildViewById(root, R.id.closeIcon),
            ViewBindings.findChildViewById(root, R.id.submitButton),
            ViewBindings.findChildViewById(root, R.id.panelContainer)
        );
    }
}
