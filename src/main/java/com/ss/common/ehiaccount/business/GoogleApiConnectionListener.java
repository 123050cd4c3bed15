/*
 * Signs the user out of Google sign-in once the held GoogleApiClient connects. It then removes
 * itself from the client's connection callbacks, so the sign-out runs at most once per
 * registration.
 */
package com.ss.common.ehiaccount.business;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.auth.api.Auth;

/**
 * GoogleApiClient connection listener that signs out once connected and then unregisters itself.
 */
public final class GoogleApiConnectionListener implements GoogleApiClient.ConnectionCallbacks {
    public final GoogleApiClient client;

    public GoogleApiConnectionListener(GoogleApiClient client) {
        this.client = client;
    }

    @Override
    public void onConnected(Bundle bundle) {
        Auth.GoogleSignInApi.signOut(this.client);
        this.client.unregisterConnectionCallbacks(this);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // On suspension the listener unregisters without signing out, so a later reconnect does
        // not trigger a sign-out.
        this.client.unregisterConnectionCallbacks(this);
    }
}
