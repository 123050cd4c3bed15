package viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bytedance.android.ehi.ui.view.GTextView;
import com.renvenia.android.h.intelligence.R;

/** View binding of the layout live_tutor_rating_two_status (the helpful / not helpful pair). */
public final class LiveTutorRatingTwoStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout helpfulGroup;

  @NonNull
  public final GTextView helpText;

  @NonNull
  public final LinearLayout unHelpfulGroup;

  @NonNull
  public final GTextView unHelpText;

  private LiveTutorRatingTwoStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout helpfulGroup, @NonNull GTextView helpText,
      @NonNull LinearLayout unHelpfulGroup, @NonNull GTextView unHelpText) {
    this.rootView = rootView;
    this.helpfulGroup = helpfulGroup;
    this.helpText = helpText;
    this.unHelpfulGroup = unHelpfulGroup;
    this.unHelpText = unHelpText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTutorRatingTwoStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.helpfulGroup;
      LinearLayout helpfulGroup = ViewBindings.findChildViewById(rootView, id);
      if (helpfulGroup == null) {
        break missingId;
      }
      id = R.id.helpText;
      GTextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }
      id = R.id.unHelpfulGroup;
      LinearLayout unHelpfulGroup = ViewBindings.findChildViewById(rootView, id);
      if (unHelpfulGroup == null) {
        break missingId;
      }
      id = R.id.unHelpText;
      GTextView unHelpText = ViewBindings.findChildViewById(rootView, id);
      if (unHelpText == null) {
        break missingId;
      }
      return new LiveTutorRatingTwoStatusBinding((LinearLayout) rootView, helpfulGroup, helpText,
          unHelpfulGroup, unHelpText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
