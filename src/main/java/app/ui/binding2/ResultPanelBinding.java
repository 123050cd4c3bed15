/*
 * Groups the views of one layout under a FadeInOutConstraintLayout root: a
 * FadeInOutConstraintLayoutV2, four GTextViews, a CopilotCheckBox, a
 * FadeInOutWidthConstraintLayout and a divider View. It also nests a ModelGuideBinding, whose
 * views are reached through that binding rather than as single fields here.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.android.ehi.ui.view.GTextView;
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.checkbox.CopilotCheckBox;
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.FadeInOutWidthConstraintLayout;
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout;
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayoutV2;

import androidx.viewbinding.ViewBinding;

public final class ResultPanelBinding implements ViewBinding {

  @NonNull
  public final FadeInOutConstraintLayout rootView;

  @NonNull
  public final FadeInOutConstraintLayoutV2 contentLayoutV2;

  @NonNull
  public final GTextView titleText;

  @NonNull
  public final GTextView subtitleText;

  @NonNull
  public final GTextView primaryText;

  @NonNull
  public final GTextView secondaryText;

  /**
   * The guide's views are reached through modelGuide and its own getRoot. This class's getRoot
   * returns only the outer rootView.
   */
  @NonNull
  public final ModelGuideBinding modelGuide;

  @NonNull
  public final CopilotCheckBox checkBox;

  @NonNull
  public final FadeInOutWidthConstraintLayout widthLayout;

  @NonNull
  public final View dividerView;

  /**
   * Four parameters share the GTextView type, so the positional order title, subtitle, primary,
   * secondary must match the call site. Swapping two of them compiles and silently binds the wrong
   * text views.
   */
  public ResultPanelBinding(@NonNull FadeInOutConstraintLayout rootView,
      @NonNull FadeInOutConstraintLayoutV2 contentLayoutV2, @NonNull GTextView titleText,
      @NonNull GTextView subtitleText, @NonNull GTextView primaryText,
      @NonNull GTextView secondaryText, @NonNull ModelGuideBinding modelGuide,
      @NonNull CopilotCheckBox checkBox, @NonNull FadeInOutWidthConstraintLayout widthLayout,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.contentLayoutV2 = contentLayoutV2;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.modelGuide = modelGuide;
    this.checkBox = checkBox;
    this.widthLayout = widthLayout;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
