package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.kwdy.lgradient.GradientView;
import com.bytedance.android.ehi.ui.view.layout.DynamicFlowLayout;
import com.renvenia.android.h.intelligence.R;

/** View binding of the layout view_note_tool_bar. */
public final class NoteToolBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View HorizontalDivider;

  @NonNull
  public final RecyclerView contentRV;

  @NonNull
  public final GradientView endMask;

  @NonNull
  public final ImageView hideKeyboard;

  @NonNull
  public final DynamicFlowLayout tableToolbar;

  @NonNull
  public final HorizontalScrollView tableToolbarScrollWrapper;

  @NonNull
  public final View verticalDivider;

  public NoteToolBarBinding(@NonNull View rootView, @NonNull View HorizontalDivider,
      @NonNull RecyclerView contentRV, @NonNull GradientView endMask,
      @NonNull ImageView hideKeyboard, @NonNull DynamicFlowLayout tableToolbar,
      @NonNull HorizontalScrollView tableToolbarScrollWrapper, @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.HorizontalDivider = HorizontalDivider;
    this.contentRV = contentRV;
    this.endMask = endMask;
    this.hideKeyboard = hideKeyboard;
    this.tableToolbar = tableToolbar;
    this.tableToolbarScrollWrapper = tableToolbarScrollWrapper;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteToolBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_note_tool_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static NoteToolBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.HorizontalDivider;
      View HorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (HorizontalDivider == null) {
        break missingId;
      }

      id = R.id.contentRV;
      RecyclerView contentRV = ViewBindings.findChildViewById(rootView, id);
      if (contentRV == null) {
        break missingId;
      }

      id = R.id.endMask;
      GradientView endMask = ViewBindings.findChildViewById(rootView, id);
      if (endMask == null) {
        break missingId;
      }

      id = R.id.hideKeyboard;
      ImageView hideKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (hideKeyboard == null) {
        break missingId;
      }

      id = R.id.tableToolbar;
      DynamicFlowLayout tableToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tableToolbar == null) {
        break missingId;
      }

      id = R.id.tableToolbarScrollWrapper;
      HorizontalScrollView tableToolbarScrollWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tableToolbarScrollWrapper == null) {
        break missingId;
      }

      id = R.id.verticalDivider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      return new NoteToolBarBinding(rootView, HorizontalDivider, contentRV, endMask, hideKeyboard, tableToolbar, tableToolbarScrollWrapper, verticalDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
