package app.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import h20.m_2;

@Deprecated
public final class NativeAdMediaView extends FrameLayout {
    /**
     * Both setters are no-ops and leave the view unchanged.
     */
    public void setMediaContent(@NonNull m_2 mediaContent) {}
    public void setImageScaleType(@NonNull ImageView.ScaleType imageScaleType) {}
    public NativeAdMediaView(@NonNull Context context) {
        super(context);
    }
}
