/*
 * Abstract callback set with five methods: two receive text, one a Throwable, one an okio
 * ByteString, and one a WebSocketSession with a z_2.
 */
package okhttp3;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;

import websocket.WebSocketSession;

public abstract class e0_2 {
    public abstract void a(@NotNull d0_2 socket, @NotNull String text);

    public abstract void b(@NotNull d0_2 socket, @NotNull Throwable th);

    public abstract void c(@NotNull d0_2 socket, @NotNull String text);

    public abstract void d(@NotNull d0_2 socket, @NotNull ByteString bytes);

    public abstract void e(@NotNull WebSocketSession session, @NotNull z_2 response);
}
