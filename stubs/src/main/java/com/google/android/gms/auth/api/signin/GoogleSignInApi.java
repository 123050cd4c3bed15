// Stand-in for Google Play services (not served by the registries here):
// the Google sign-in calls on a connected client.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.GoogleApiClient;

public interface GoogleSignInApi {
    /** Signs the client's Google account out of the app. */
    void signOut(GoogleApiClient client);
}
