package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pribelor.business.glivetutor.bizui.view.ElsaZoTutorInputView;
import com.pribelor.business.glivetutor.bizui.view.ElsaZoTutorVoiceRecordView;
import com.renvenia.android.h.intelligence.R;

/** Holds the views of the live tutor's bottom view ({@code ppl_layout_g_live_tutor_bottom_view}). */
public final class PplLayoutElsaZoTutorBottomViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView subtitleTv;

    @NonNull
    public final TextView bottomTips;

    @NonNull
    public final ElsaZoTutorActionBarBinding normalActionBarContainer;

    @NonNull
    public final ElsaZoTutorVoiceRecordView voiceRecordContainer;

    @NonNull
    public final ElsaZoTutorInputView inputView;

    public PplLayoutElsaZoTutorBottomViewBinding(@NonNull View rootView, @NonNull TextView subtitleTv,
            @NonNull TextView bottomTips, @NonNull ElsaZoTutorActionBarBinding normalActionBarContainer,
            @NonNull ElsaZoTutorVoiceRecordView voiceRecordContainer, @NonNull ElsaZoTutorInputView inputView) {
        this.rootView = rootView;
        this.subtitleTv = subtitleTv;
        this.bottomTips = bottomTips;
        this.normalActionBarContainer = normalActionBarContainer;
        this.voiceRecordContainer = voiceRecordContainer;
        this.inputView = inputView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** The layout is a merge, so it is always inflated into [parent], which becomes the root. */
    @NonNull
    public static PplLayoutElsaZoTutorBottomViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        inflater.inflate(R.layout.ppl_layout_g_live_tutor_bottom_view, parent);
        return new PplLayoutElsaZoTutorBottomViewBinding(parent,
                ElsaZoTutorActionBarBinding.require(parent, R.id.subtitleTv),
                ElsaZoTutorActionBarBinding.require(parent, R.id.bottomTips),
                ElsaZoTutorActionBarBinding.bind(ElsaZoTutorActionBarBinding.require(parent, R.id.normalActionBarContainer)),
                ElsaZoTutorActionBarBinding.require(parent, R.id.voiceRecordContainer),
                ElsaZoTutorActionBarBinding.require(parent, R.id.inputView));
    }
}
