/*
 * Holds the input area's root ConstraintLayout, its two text views, the input and voice-record
 * views and a nested toolbar binding, each stored directly from the matching constructor argument.
 * getRoot returns the root layout, not anything inside lgToolbar. Nothing is looked up or checked
 * here, so the caller passes views that are already found.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.ehi.ui.view.GTextView;
import com.pribelor.business.glivetutor.bizui.view.ElsaZoTutorInputView;
import com.pribelor.business.glivetutor.bizui.view.ElsaZoTutorVoiceRecordView;

/**
 * Holds the input area views. lgToolbar is a nested ElsaZoTutorActionBarBinding, not a view.
 * explainText and textTips share a type, so their argument order matters.
 */
public final class InputBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final GTextView explainText;

    @NonNull
    public final ElsaZoTutorInputView inputView;

    @NonNull
    public final ElsaZoTutorActionBarBinding lgToolbar;

    @NonNull
    public final GTextView textTips;

    @NonNull
    public final ElsaZoTutorVoiceRecordView voiceRecordView;

    public InputBinding(@NonNull ConstraintLayout rootView, @NonNull GTextView explainText,
            @NonNull ElsaZoTutorInputView inputView, @NonNull ElsaZoTutorActionBarBinding lgToolbar,
            @NonNull GTextView textTips, @NonNull ElsaZoTutorVoiceRecordView voiceRecordView) {
        this.rootView = rootView;
        this.explainText = explainText;
        this.inputView = inputView;
        this.lgToolbar = lgToolbar;
        this.textTips = textTips;
        this.voiceRecordView = voiceRecordView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
