package inputbinding;

import android.view.View;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.bytedance.android.ehi.ui.view.GTextView;

/** View binding of the layout chat_input_common_view_quotation (bound by ChatInputQuotationView). */
public final class ChatInputCommonQuotationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final View indicator;

  @NonNull
  public final GTextView text;

  public ChatInputCommonQuotationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton delete, @NonNull View indicator, @NonNull GTextView text) {
    this.rootView = rootView;
    this.delete = delete;
    this.indicator = indicator;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
