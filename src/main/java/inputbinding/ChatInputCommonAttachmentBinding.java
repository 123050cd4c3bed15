package inputbinding;

import android.view.View;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.android.kwdy.lgradient.GradientConstraintLayout;
import com.bytedance.android.ehi.ui.view.loading.RotateLoadingView;
import com.facebook.drawee.view.SimpleDraweeView;

/** View binding of the layout chat_input_common_item_attachment (bound by AttachmentStripAdapter). */
public final class ChatInputCommonAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientConstraintLayout errorBorder;

  @NonNull
  public final RotateLoadingView loading;

  @NonNull
  public final View mask;

  @NonNull
  public final GradientConstraintLayout normalBorder;

  @NonNull
  public final ImageButton remove;

  @NonNull
  public final AppCompatImageView retry;

  @NonNull
  public final SimpleDraweeView thumb;

  public ChatInputCommonAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientConstraintLayout errorBorder, @NonNull RotateLoadingView loading,
      @NonNull View mask, @NonNull GradientConstraintLayout normalBorder,
      @NonNull ImageButton remove, @NonNull AppCompatImageView retry,
      @NonNull SimpleDraweeView thumb) {
    this.rootView = rootView;
    this.errorBorder = errorBorder;
    this.loading = loading;
    this.mask = mask;
    this.normalBorder = normalBorder;
    this.remove = remove;
    this.retry = retry;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
