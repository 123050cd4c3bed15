/*
 * Holds the send area's root view and its spacer, divider, send view and send button, each stored
 * directly from the constructor, and getRoot returns the root. The caller finds all the views
 * before construction.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.widget.Space;

import com.pribelor.business.glivetutor.bizui.view.ElsaZoTutorSendView;

/**
 * Holds the send area views. divider is a plain View; sendButton is an
 * ImageView and spacer a Space.
 */
public final class SendBinding implements ViewBinding {
    /**
     * Typed as a plain View rather than a layout class, so a caller needing layout methods must
     * cast it.
     */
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

    public SendBinding(@NonNull View rootView, @NonNull Space spacer,
            @NonNull View divider, @NonNull ElsaZoTutorSendView sendView,
            @NonNull ImageView sendButton) {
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
