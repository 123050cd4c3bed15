package inputbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pribelor.common.business.chatinput.view.ChatInputComposerLayout;
import androidx.viewbinding.ViewBindings;
import com.pribelor.common.business.chatinput.view.ChatInputActionButton;
import com.pribelor.common.business.chatinput.view.ChatInputVoiceWaveformView;
import com.renvenia.android.h.intelligence.R;

/** View binding of the layout chat_input_common_view. */
public final class ChatInputCommonViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout quotationContainer;

  @NonNull
  public final RecyclerView attachmentList;

  @NonNull
  public final ChatInputComposerLayout composer;

  @NonNull
  public final ImageButton addButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView auxiliaryAction;

  @NonNull
  public final ImageButton voiceButton;

  @NonNull
  public final ChatInputActionButton actionButton;

  @NonNull
  public final LinearLayout voicePanel;

  @NonNull
  public final ImageButton voiceCancel;

  @NonNull
  public final ChatInputVoiceWaveformView voiceWaveform;

  @NonNull
  public final ImageButton voiceSubmit;

  @NonNull
  public final View answerModeAnchor;

  private ChatInputCommonViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout quotationContainer, @NonNull RecyclerView attachmentList,
      @NonNull ChatInputComposerLayout composer, @NonNull ImageButton addButton, @NonNull EditText editText,
      @NonNull TextView auxiliaryAction, @NonNull ImageButton voiceButton,
      @NonNull ChatInputActionButton actionButton, @NonNull LinearLayout voicePanel,
      @NonNull ImageButton voiceCancel, @NonNull ChatInputVoiceWaveformView voiceWaveform,
      @NonNull ImageButton voiceSubmit, @NonNull View answerModeAnchor) {
    this.rootView = rootView;
    this.quotationContainer = quotationContainer;
    this.attachmentList = attachmentList;
    this.composer = composer;
    this.addButton = addButton;
    this.editText = editText;
    this.auxiliaryAction = auxiliaryAction;
    this.voiceButton = voiceButton;
    this.actionButton = actionButton;
    this.voicePanel = voicePanel;
    this.voiceCancel = voiceCancel;
    this.voiceWaveform = voiceWaveform;
    this.voiceSubmit = voiceSubmit;
    this.answerModeAnchor = answerModeAnchor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInputCommonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_input_common_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInputCommonViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chatInputCommonQuotationContainer;
      FrameLayout quotationContainer = ViewBindings.findChildViewById(rootView, id);
      if (quotationContainer == null) {
        break missingId;
      }
      id = R.id.chatInputCommonAttachmentList;
      RecyclerView attachmentList = ViewBindings.findChildViewById(rootView, id);
      if (attachmentList == null) {
        break missingId;
      }
      id = R.id.chatInputCommonComposer;
      ChatInputComposerLayout composer = ViewBindings.findChildViewById(rootView, id);
      if (composer == null) {
        break missingId;
      }
      id = R.id.chatInputCommonAddButton;
      ImageButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }
      id = R.id.chatInputCommonEditText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }
      id = R.id.chatInputCommonAuxiliaryAction;
      TextView auxiliaryAction = ViewBindings.findChildViewById(rootView, id);
      if (auxiliaryAction == null) {
        break missingId;
      }
      id = R.id.chatInputCommonVoiceButton;
      ImageButton voiceButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceButton == null) {
        break missingId;
      }
      id = R.id.chatInputCommonActionButton;
      ChatInputActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.chatInputCommonVoicePanel;
      LinearLayout voicePanel = ViewBindings.findChildViewById(rootView, id);
      if (voicePanel == null) {
        break missingId;
      }
      id = R.id.chatInputCommonVoiceCancel;
      ImageButton voiceCancel = ViewBindings.findChildViewById(rootView, id);
      if (voiceCancel == null) {
        break missingId;
      }
      id = R.id.chatInputCommonVoiceWaveform;
      ChatInputVoiceWaveformView voiceWaveform = ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveform == null) {
        break missingId;
      }
      id = R.id.chatInputCommonVoiceSubmit;
      ImageButton voiceSubmit = ViewBindings.findChildViewById(rootView, id);
      if (voiceSubmit == null) {
        break missingId;
      }
      id = R.id.chatInputCommonAnswerModeAnchor;
      View answerModeAnchor = ViewBindings.findChildViewById(rootView, id);
      if (answerModeAnchor == null) {
        break missingId;
      }
      return new ChatInputCommonViewBinding((LinearLayout) rootView, quotationContainer,
          attachmentList, composer, addButton, editText, auxiliaryAction, voiceButton, actionButton,
          voicePanel, voiceCancel, voiceWaveform, voiceSubmit, answerModeAnchor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
