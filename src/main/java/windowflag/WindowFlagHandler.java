package windowflag;

import android.view.Window;

/**
 * Adds a maker's extra window flags to a window.
 */
public interface WindowFlagHandler {
    void applyWindowFlags(Window window);
}
