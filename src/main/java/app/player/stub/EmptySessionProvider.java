/*
 * SessionInfoProvider whose session-id and server-device-id methods are void with empty bodies.
 * Its reset has no state to clear, and one shared INSTANCE is exposed.
 */
package app.player.stub;

import org.jetbrains.annotations.NotNull;

import app.player.api.SessionInfoProvider;

public final class EmptySessionProvider implements SessionInfoProvider {

    @NotNull
    public static final EmptySessionProvider INSTANCE = new EmptySessionProvider();

    @NotNull
    @Override
    public void getCurrentSessionId() {

    }

    @Override
    public void reset() {

    }

    @NotNull
    @Override
    public void getServerDeviceId() {

    }
}
