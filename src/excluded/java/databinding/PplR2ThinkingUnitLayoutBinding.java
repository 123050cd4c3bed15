package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.checkbox.CopilotCheckBox;
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.LatexComposeRender;
import com.renvenia.android.h.intelligence.R;
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout;

/** View binding of the layout ppl_r2_thinking_unit_layout. */
public final class PplR2ThinkingUnitLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CopilotCheckBox checkBox;

  @NonNull
  public final FadeInOutConstraintLayout contentWrapper;

  @NonNull
  public final LatexComposeRender title;

  @NonNull
  public final AppCompatImageView titleArrow;

  @NonNull
  public final View titleVerticalLine;

  @NonNull
  public final View verticalLine;

  private PplR2ThinkingUnitLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CopilotCheckBox checkBox, @NonNull FadeInOutConstraintLayout contentWrapper, @NonNull LatexComposeRender title, @NonNull AppCompatImageView titleArrow, @NonNull View titleVerticalLine, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.contentWrapper = contentWrapper;
    this.title = title;
    this.titleArrow = titleArrow;
    this.titleVerticalLine = titleVerticalLine;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PplR2ThinkingUnitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PplR2ThinkingUnitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ppl_r2_thinking_unit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PplR2ThinkingUnitLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkBox;
      CopilotCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.contentWrapper;
      FadeInOutConstraintLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.title;
      LatexComposeRender title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleArrow;
      AppCompatImageView titleArrow = ViewBindings.findChildViewById(rootView, id);
      if (titleArrow == null) {
        break missingId;
      }

      id = R.id.titleVerticalLine;
      View titleVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (titleVerticalLine == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      return new PplR2ThinkingUnitLayoutBinding((ConstraintLayout) rootView, checkBox, contentWrapper, title, titleArrow, titleVerticalLine, verticalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
