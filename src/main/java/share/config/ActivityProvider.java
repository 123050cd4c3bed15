package share.config;

import android.app.Activity;

/** Gives the share code the activity on top when its own stack has none. */
public interface ActivityProvider {
    Activity getActivity();
}
