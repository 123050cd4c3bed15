package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvenia.android.h.intelligence.R;

/** View binding of the layout ppl_check_answer_panel_layout. */
public final class PplCheckAnswerPanelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView modelList;

  @NonNull
  public final TextView btnCheckAnswer;

  private PplCheckAnswerPanelLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView modelList, @NonNull TextView btnCheckAnswer) {
    this.rootView = rootView;
    this.modelList = modelList;
    this.btnCheckAnswer = btnCheckAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PplCheckAnswerPanelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PplCheckAnswerPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ppl_check_answer_panel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PplCheckAnswerPanelLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.model_list;
      RecyclerView modelList = ViewBindings.findChildViewById(rootView, id);
      if (modelList == null) {
        break missingId;
      }

      id = R.id.btn_check_answer;
      TextView btnCheckAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckAnswer == null) {
        break missingId;
      }

      return new PplCheckAnswerPanelLayoutBinding((LinearLayout) rootView, modelList, btnCheckAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
