package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvenia.android.h.intelligence.R;
import com.ss.android.ui_standard.animate.SafeLottieView;

/** View binding of the merge layout g_live_tutor_voice_record (the live tutor voice record bar). */
public final class GLiveTutorVoiceRecordBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView voiceRecordCancelButton;

  @NonNull
  public final TextView voiceRecordSendButton;

  @NonNull
  public final SafeLottieView voiceRecordWaveLottieView;

  private GLiveTutorVoiceRecordBinding(@NonNull View rootView,
      @NonNull TextView voiceRecordCancelButton, @NonNull TextView voiceRecordSendButton,
      @NonNull SafeLottieView voiceRecordWaveLottieView) {
    this.rootView = rootView;
    this.voiceRecordCancelButton = voiceRecordCancelButton;
    this.voiceRecordSendButton = voiceRecordSendButton;
    this.voiceRecordWaveLottieView = voiceRecordWaveLottieView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GLiveTutorVoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    inflater.inflate(R.layout.g_live_tutor_voice_record, parent);
    return bind(parent);
  }

  @NonNull
  public static GLiveTutorVoiceRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.voiceRecordCancelButton;
      TextView voiceRecordCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordCancelButton == null) {
        break missingId;
      }
      id = R.id.voiceRecordSendButton;
      TextView voiceRecordSendButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordSendButton == null) {
        break missingId;
      }
      id = R.id.voiceRecordWaveLottieView;
      SafeLottieView voiceRecordWaveLottieView = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordWaveLottieView == null) {
        break missingId;
      }
      return new GLiveTutorVoiceRecordBinding(rootView, voiceRecordCancelButton,
          voiceRecordSendButton, voiceRecordWaveLottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
