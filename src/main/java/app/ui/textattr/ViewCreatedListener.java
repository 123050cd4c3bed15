package app.ui.textattr;

import android.util.AttributeSet;
import android.view.View;

/**
 * Told of each view the layout inflater creates, with the attributes it was inflated from.
 */
public interface ViewCreatedListener {
    void onCreateView(View view, AttributeSet attrs);
}
