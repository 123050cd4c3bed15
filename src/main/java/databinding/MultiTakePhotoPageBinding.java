package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.renvenia.android.h.intelligence.R;

/**
 * View binding of the layout multi_take_photo_page, with the shutter (btnTakePhoto) and its centre
 * (viewTakeCenter) of the bottom bar that the page put in customBottomViewContainer, when the bar
 * has them.
 */
public final class MultiTakePhotoPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout scrollParent;

  @NonNull
  public final ConstraintLayout cameraRoundWrapper;

  @NonNull
  public final FrameLayout customBottomViewContainer;

  @NonNull
  public final View viewTakeCornerTopStart;

  @NonNull
  public final View viewTakeCornerTopEnd;

  @NonNull
  public final View viewTakeCornerBottomStart;

  @NonNull
  public final View viewTakeCornerBottomEnd;

  @Nullable
  public final View takePhotoButton;

  @Nullable
  public final View viewTakeCenter;

  private MultiTakePhotoPageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.scrollParent = rootView;
    this.cameraRoundWrapper = rootView.findViewById(R.id.cameraRoundWrapper);
    this.customBottomViewContainer = rootView.findViewById(R.id.customBottomViewContainer);
    this.viewTakeCornerTopStart = rootView.findViewById(R.id.viewTakeCornerTopStart);
    this.viewTakeCornerTopEnd = rootView.findViewById(R.id.viewTakeCornerTopEnd);
    this.viewTakeCornerBottomStart = rootView.findViewById(R.id.viewTakeCornerBottomStart);
    this.viewTakeCornerBottomEnd = rootView.findViewById(R.id.viewTakeCornerBottomEnd);
    this.takePhotoButton = rootView.findViewById(R.id.btnTakePhoto);
    this.viewTakeCenter = rootView.findViewById(R.id.viewTakeCenter);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Binds an inflated multi_take_photo_page once its bottom bar is in place. */
  @NonNull
  public static MultiTakePhotoPageBinding bind(@NonNull View rootView) {
    return new MultiTakePhotoPageBinding((ConstraintLayout) rootView);
  }
}
