// Stand-in for Google Play services (not served by the registries here):
// a client of Play services' APIs. Play services are not on this device, so a connection never
// comes up and no connection callback is called.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class GoogleApiClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    private final Set<ConnectionCallbacks> callbacks = new CopyOnWriteArraySet<>();

    protected GoogleApiClient() {
    }

    public void registerConnectionCallbacks(ConnectionCallbacks callback) {
        callbacks.add(callback);
    }

    public void unregisterConnectionCallbacks(ConnectionCallbacks callback) {
        callbacks.remove(callback);
    }

    public void connect() {
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public <O> Builder addApi(Api<O> api, O options) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
