package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bytedance.android.ehi.ui.view.GTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvenia.android.h.intelligence.R;
import com.ss.android.ui_standard.animate.SafeLottieView;

/** View binding of the layout model_switch_item. */
public final class ModelSwitchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final FrameLayout ivModelWrapper;

  @NonNull
  public final SimpleDraweeView ivModel;

  @NonNull
  public final ImageView ivLottieIcon;

  @NonNull
  public final SafeLottieView ltModel;

  @NonNull
  public final GTextView nameText;

  private ModelSwitchItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView, @NonNull FrameLayout ivModelWrapper, @NonNull SimpleDraweeView ivModel, @NonNull ImageView ivLottieIcon, @NonNull SafeLottieView ltModel, @NonNull GTextView nameText) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.ivModelWrapper = ivModelWrapper;
    this.ivModel = ivModel;
    this.ivLottieIcon = ivLottieIcon;
    this.ltModel = ltModel;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.model_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelSwitchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.ivModelWrapper;
      FrameLayout ivModelWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ivModelWrapper == null) {
        break missingId;
      }

      id = R.id.ivModel;
      SimpleDraweeView ivModel = ViewBindings.findChildViewById(rootView, id);
      if (ivModel == null) {
        break missingId;
      }

      id = R.id.ivLottieIcon;
      ImageView ivLottieIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLottieIcon == null) {
        break missingId;
      }

      id = R.id.ltModel;
      SafeLottieView ltModel = ViewBindings.findChildViewById(rootView, id);
      if (ltModel == null) {
        break missingId;
      }

      id = R.id.nameText;
      GTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ModelSwitchItemBinding((ConstraintLayout) rootView, bgView, ivModelWrapper, ivModel, ivLottieIcon, ltModel, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
