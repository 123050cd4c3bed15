package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.kwdy.lgradient.GradientConstraintLayout;
import com.renvenia.android.h.intelligence.R;

/** View binding of the layout note_create_entry_panel_item. */
public final class NoteCreateEntryPanelItemBinding implements ViewBinding {
  @NonNull
  private final GradientConstraintLayout rootView;

  @NonNull
  public final ImageView entryIcon;

  @NonNull
  public final TextView entryName;

  public NoteCreateEntryPanelItemBinding(@NonNull GradientConstraintLayout rootView,
      @NonNull ImageView entryIcon, @NonNull TextView entryName) {
    this.rootView = rootView;
    this.entryIcon = entryIcon;
    this.entryName = entryName;
  }

  @Override
  @NonNull
  public GradientConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteCreateEntryPanelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteCreateEntryPanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.note_create_entry_panel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteCreateEntryPanelItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.entryIcon;
      ImageView entryIcon = ViewBindings.findChildViewById(rootView, id);
      if (entryIcon == null) {
        break missingId;
      }

      id = R.id.entryName;
      TextView entryName = ViewBindings.findChildViewById(rootView, id);
      if (entryName == null) {
        break missingId;
      }

      return new NoteCreateEntryPanelItemBinding((GradientConstraintLayout) rootView, entryIcon, entryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
