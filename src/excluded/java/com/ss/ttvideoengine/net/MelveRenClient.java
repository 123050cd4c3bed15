/*
 * Puts an INetClient behind the TTVNetClient API: cancel goes straight to the wrapped client, and
 * each startTask overload first builds a completion callback with genListener, then calls one
 * method on the wrapped client.
 */
package com.ss.ttvideoengine.net;

import com.ss.android.ugc.aweme.player.sdk.api.INetClient;

import java.util.Map;

import org.json.JSONObject;

public class MelveRenClient extends TTVNetClient {
    /**
     * Set only by the constructor, and every method here dereferences it, so a null client makes
     * each call throw NullPointerException.
     */
    private INetClient mNetClientImpl;

    public MelveRenClient(INetClient client) {
        this.mNetClientImpl = client;
    }

    @Override
    public void cancel() {
        this.mNetClientImpl.cancel();
    }

    @Override
    public void startTask(String str, CompletionListener listener) {
        genListener(listener);
        this.mNetClientImpl.c();
    }

    @Override
    public void startTask(String str, Map<String, String> headers, CompletionListener listener) {
        genListener(listener);
        this.mNetClientImpl.b();
    }

    @Override
    public void startTask(String str, Map<String, String> headers, JSONObject params, int method,
                          CompletionListener listener) {
        genListener(listener);
        this.mNetClientImpl.d();
    }

    private INetClient.a_2 genListener(final CompletionListener listener) {
        return new INetClient.a_2() {
            @Override
            public void onCompletion(JSONObject response, INetClient.NetError error) {
                // An error takes precedence: any response is dropped and the listener gets null
                // plus an Error with code -9994 carrying the error's text; otherwise the response
                // passes through with a null error.
                if (error != null) {
                    com.ss.ttvideoengine.utils.Error tteError =
                            new com.ss.ttvideoengine.utils.Error("", -9994, error.toString());
                    listener.onCompletion(null, tteError);
                } else {
                    listener.onCompletion(response, null);
                }
            }
        };
    }
}
