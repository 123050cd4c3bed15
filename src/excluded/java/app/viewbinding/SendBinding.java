package app.viewbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.legacy.widget.Space;

import com.pribelor.business.glivetutor.bizui.view.ElsaZoTutorSendView;

/**
 * Holds the send area views. Despite its name, lifecycleOwner is a plain View; toolbar is an
 * ImageView and guideline a Space.
 */
public final class SendBinding implements k3.a_2 {
    @NonNull
    public final View rootView;

    @NonNull
    public final Space guideline;

    @NonNull
    public final View lifecycleOwner;

    @NonNull
    public final ElsaZoTutorSendView titleEntranceContainer;

    @NonNull
    public final ImageView toolbar;

    public SendBinding(@NonNull View rootView, @NonNull Space guideline,
            @NonNull View lifecycleOwner, @NonNull ElsaZoTutorSendView titleEntranceContainer,
            @NonNull ImageView toolbar) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.lifecycleOwner = lifecycleOwner;
        this.titleEntranceContainer = titleEntranceContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
