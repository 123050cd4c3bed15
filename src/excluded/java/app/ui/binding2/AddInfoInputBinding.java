/*
 * Holds ready-resolved references to the views of an input panel, so callers use fields instead of
 * looking each view up by ID. Every view is passed in already found, and each field is final and
 * marked non-null, so the references never change after construction. getRoot returns the outer
 * ConstraintLayout, which is the view to attach to a parent or hand back to a fragment or adapter.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.kwdy.lgradient.GradientConstraintLayout;
import com.bytedance.android.ehi.ui.view.GEditText;
import com.bytedance.android.ehi.ui.view.icon.PressImageView;
import com.bytedance.android.ehi.ui.view.navigation.GNavigation;
import com.pribelor.business.ppl.shortcut.addinfo.uilayer.component.AddInfoPanelBtn;

public final class AddInfoInputBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The two AddInfoPanelBtn fields have the same type, so only argument position tells them
     * apart: the second constructor argument becomes addInfoLeft and the eighth becomes
     * addInfoRight.
     */
    @NonNull
    public final AddInfoPanelBtn addInfoLeft;

    @NonNull
    public final View divider;

    @NonNull
    public final GEditText inputField;

    @NonNull
    public final GNavigation navigationBar;

    @NonNull
    public final AddInfoPanelBtn addInfoRight;

    @NonNull
    public final GradientConstraintLayout gradientLayout;

    @NonNull
    public final PressImageView pressIcon;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Arguments are matched by position, not in field order. For example, the RecyclerView is the
     * sixth argument but the last field declared, so a new view must be added to the caller and
     * this signature at the same position.
     */
    public AddInfoInputBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AddInfoPanelBtn addInfoPanelBtn, @NonNull View view, @NonNull GEditText gEditText, @NonNull GNavigation gNavigation, @NonNull RecyclerView recyclerView, @NonNull PressImageView pressImageView, @NonNull AddInfoPanelBtn addInfoPanelBtn2, @NonNull GradientConstraintLayout gradientConstraintLayout) {
        this.rootLayout = constraintLayout;
        this.addInfoLeft = addInfoPanelBtn;
        this.divider = view;
        this.inputField = gEditText;
        this.navigationBar = gNavigation;
        this.recyclerList = recyclerView;
        this.pressIcon = pressImageView;
        this.addInfoRight = addInfoPanelBtn2;
        this.gradientLayout = gradientConstraintLayout;
    }
}
