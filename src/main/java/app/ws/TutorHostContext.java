/*
 * Adds the Android Context and lifecycle owner to the controller set.
 */
package app.ws;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

public interface TutorHostContext extends TutorControllers {
    Context getContext();

    LifecycleOwner getLifecycleOwner();
}
