package app.ws;

import android.content.Context;

import androidx.lifecycle.u_2;

/**
 * Extends the controller set with an Android Context and a lifecycle owner.
 */
public interface TutorHostContext extends TutorControllers {
    Context getContext();

    u_2 getLifecycleOwner();
}
