package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pribelor.business.glivetutor.bizui.view.ElsaZoTutorSendView;

/** Holds the views of the live tutor's text input layout ({@code ppl_layout_g_live_tutor_input_view}). */
public final class SendBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Space spacer;

    @NonNull
    public final View divider;

    @NonNull
    public final ElsaZoTutorSendView sendView;

    @NonNull
    public final ImageView sendButton;

    public SendBinding(@NonNull View rootView, @NonNull Space spacer, @NonNull View divider,
            @NonNull ElsaZoTutorSendView sendView, @NonNull ImageView sendButton) {
        this.rootView = rootView;
        this.spacer = spacer;
        this.divider = divider;
        this.sendView = sendView;
        this.sendButton = sendButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
