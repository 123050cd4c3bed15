package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvenia.android.h.intelligence.R;

/** View binding of the layout ppl_check_answer_panel_item_layout. */
public final class PplCheckAnswerPanelItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View pressBg;

  @NonNull
  public final FrameLayout modelIconWrapper;

  @NonNull
  public final SimpleDraweeView modelIcon;

  @NonNull
  public final TextView modelName;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final ImageView selectIcon;

  private PplCheckAnswerPanelItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View pressBg, @NonNull FrameLayout modelIconWrapper, @NonNull SimpleDraweeView modelIcon, @NonNull TextView modelName, @NonNull TextView subTitle, @NonNull ImageView selectIcon) {
    this.rootView = rootView;
    this.pressBg = pressBg;
    this.modelIconWrapper = modelIconWrapper;
    this.modelIcon = modelIcon;
    this.modelName = modelName;
    this.subTitle = subTitle;
    this.selectIcon = selectIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PplCheckAnswerPanelItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PplCheckAnswerPanelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ppl_check_answer_panel_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PplCheckAnswerPanelItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.press_bg;
      View pressBg = ViewBindings.findChildViewById(rootView, id);
      if (pressBg == null) {
        break missingId;
      }

      id = R.id.model_icon_wrapper;
      FrameLayout modelIconWrapper = ViewBindings.findChildViewById(rootView, id);
      if (modelIconWrapper == null) {
        break missingId;
      }

      id = R.id.model_icon;
      SimpleDraweeView modelIcon = ViewBindings.findChildViewById(rootView, id);
      if (modelIcon == null) {
        break missingId;
      }

      id = R.id.model_name;
      TextView modelName = ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.select_icon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      return new PplCheckAnswerPanelItemLayoutBinding((ConstraintLayout) rootView, pressBg, modelIconWrapper, modelIcon, modelName, subTitle, selectIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
