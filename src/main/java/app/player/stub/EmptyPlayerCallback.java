/*
 * PlayerCallback whose onPrepared does nothing, exposed as a shared INSTANCE for places where a
 * callback is required.
 */
package app.player.stub;

import com.ss.android.ugc.aweme.player.sdk.api.PlayerCallback;

import org.jetbrains.annotations.NotNull;

public final class EmptyPlayerCallback implements PlayerCallback {

    @NotNull
    public static final EmptyPlayerCallback INSTANCE = new EmptyPlayerCallback();

    @Override
    public void onPrepared() {

    }
}
