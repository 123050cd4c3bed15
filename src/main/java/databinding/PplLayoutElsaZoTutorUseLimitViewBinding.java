package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bytedance.android.ehi.ui.view.GTextView;
import com.bytedance.android.ehi.ui.view.button.GButton;
import com.renvenia.android.h.intelligence.R;

/** View binding of the layout ppl_layout_g_live_tutor_use_limit_view. */
public final class PplLayoutElsaZoTutorUseLimitViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GButton btnUseLimit;

  @NonNull
  public final GButton btnUseLimitForNormal;

  @NonNull
  public final GTextView tvUseLimitContentForNormal;

  @NonNull
  public final GTextView tvUseLimitSubContentForNormal;

  @NonNull
  public final ConstraintLayout viewUseLimit;

  @NonNull
  public final ConstraintLayout viewUseLimitForNormal;

  public PplLayoutElsaZoTutorUseLimitViewBinding(@NonNull ConstraintLayout rootView, @NonNull GButton btnUseLimit, @NonNull GButton btnUseLimitForNormal, @NonNull GTextView tvUseLimitContentForNormal, @NonNull GTextView tvUseLimitSubContentForNormal, @NonNull ConstraintLayout viewUseLimit, @NonNull ConstraintLayout viewUseLimitForNormal) {
    this.rootView = rootView;
    this.btnUseLimit = btnUseLimit;
    this.btnUseLimitForNormal = btnUseLimitForNormal;
    this.tvUseLimitContentForNormal = tvUseLimitContentForNormal;
    this.tvUseLimitSubContentForNormal = tvUseLimitSubContentForNormal;
    this.viewUseLimit = viewUseLimit;
    this.viewUseLimitForNormal = viewUseLimitForNormal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PplLayoutElsaZoTutorUseLimitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PplLayoutElsaZoTutorUseLimitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ppl_layout_g_live_tutor_use_limit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PplLayoutElsaZoTutorUseLimitViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnUseLimit;
      GButton btnUseLimit = ViewBindings.findChildViewById(rootView, id);
      if (btnUseLimit == null) {
        break missingId;
      }

      id = R.id.btnUseLimitForNormal;
      GButton btnUseLimitForNormal = ViewBindings.findChildViewById(rootView, id);
      if (btnUseLimitForNormal == null) {
        break missingId;
      }

      id = R.id.tvUseLimitContentForNormal;
      GTextView tvUseLimitContentForNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvUseLimitContentForNormal == null) {
        break missingId;
      }

      id = R.id.tvUseLimitSubContentForNormal;
      GTextView tvUseLimitSubContentForNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvUseLimitSubContentForNormal == null) {
        break missingId;
      }

      id = R.id.viewUseLimit;
      ConstraintLayout viewUseLimit = ViewBindings.findChildViewById(rootView, id);
      if (viewUseLimit == null) {
        break missingId;
      }

      id = R.id.viewUseLimitForNormal;
      ConstraintLayout viewUseLimitForNormal = ViewBindings.findChildViewById(rootView, id);
      if (viewUseLimitForNormal == null) {
        break missingId;
      }

      return new PplLayoutElsaZoTutorUseLimitViewBinding((ConstraintLayout) rootView, btnUseLimit, btnUseLimitForNormal, tvUseLimitContentForNormal, tvUseLimitSubContentForNormal, viewUseLimit, viewUseLimitForNormal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
