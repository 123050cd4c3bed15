package app.ads;

import android.content.Context;
import android.widget.RelativeLayout;

@Deprecated
public final class LegacyRelativeAdView extends RelativeLayout {

    /**
     * Only the Context constructor is provided; there is no attribute-set constructor.
     */
    public LegacyRelativeAdView(Context context) {
        super(context);
    }
}
