package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvenia.android.h.intelligence.R;

/** View binding of the layout ppl_copilot_source_content_item_layout. */
public final class PplCopilotSourceContentItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView iconBorder;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final TextView name;

  private PplCopilotSourceContentItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView iconBorder, @NonNull SimpleDraweeView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.iconBorder = iconBorder;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PplCopilotSourceContentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PplCopilotSourceContentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ppl_copilot_source_content_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PplCopilotSourceContentItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_border;
      CardView iconBorder = ViewBindings.findChildViewById(rootView, id);
      if (iconBorder == null) {
        break missingId;
      }

      id = R.id.icon;
      SimpleDraweeView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new PplCopilotSourceContentItemLayoutBinding((LinearLayout) rootView, iconBorder, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
