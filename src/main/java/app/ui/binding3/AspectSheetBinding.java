package app.ui.binding3;

import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.android.kwdy.lgradient.GradientConstraintLayout;
import com.ss.android.ui_standard.bottomsheet.AspectLinearLayout;

/** View binding of the layout fragment_bottom_sheet_dialog (the bottom sheet's frame). */
public final class AspectSheetBinding implements ViewBinding {
  @NonNull
  private final AspectLinearLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final GradientConstraintLayout gradientContainer;

  public AspectSheetBinding(@NonNull AspectLinearLayout rootView, @NonNull FrameLayout contentContainer,
      @NonNull GradientConstraintLayout gradientContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.gradientContainer = gradientContainer;
  }

  @Override
  @NonNull
  public AspectLinearLayout getRoot() {
    return rootView;
  }
}
