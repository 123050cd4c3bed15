/*
 * INetClient whose connect, disconnect, cancel and flush do nothing and keep no connection state;
 * a shared INSTANCE is exposed.
 */
package app.player.stub;

import com.ss.android.ugc.aweme.player.sdk.api.INetClient;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class EmptyNetClient implements INetClient {

    @NotNull
    public static final EmptyNetClient INSTANCE = new EmptyNetClient();

    @Override
    public void connect() {

    }

    @Override
    public void disconnect() {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void flush() {

    }

    @NotNull
    @Override
    public Map getHeaders() {
        // Each call returns a new empty LinkedHashMap, so a caller that adds headers changes only
        // its own map and later calls still return an empty one.
        return new LinkedHashMap<>();
    }
}
