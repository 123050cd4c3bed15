package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout flutter_tab_widget_layer_layout. */
public final class FlutterTabLayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView newTag;

  public FlutterTabLayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView newTag) {
    this.rootView = rootView;
    this.newTag = newTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
