// Stand-in for the WebSocket channel SDK's connection (outside SDK, not served): one WebSocket
// (OkHttp) to the channel URL. Each text or binary frame that arrives is handed on as a
// WsChannelMsg (method 0, log id 0, the frame's bytes); send writes a message's payload as one
// binary frame.
package com.bytedance.common.wschannel.channel;

import com.bytedance.common.wschannel.event.ConnectionState;
import com.bytedance.common.wschannel.model.WsChannelMsg;

import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public final class WsChannelConnection {
    public interface MessageListener {
        void onMessage(WsChannelMsg msg);
    }

    private static final OkHttpClient http = new OkHttpClient();

    private final WebSocket socket;
    private volatile ConnectionState state = ConnectionState.CONNECTING;

    public WsChannelConnection(String url, MessageListener listener) {
        socket = http.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                state = ConnectionState.CONNECTED;
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                listener.onMessage(new WsChannelMsg(0, 0L, text.getBytes(StandardCharsets.UTF_8)));
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                listener.onMessage(new WsChannelMsg(0, 0L, bytes.toByteArray()));
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                state = ConnectionState.CLOSED;
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                state = ConnectionState.CONNECTION_FAILED;
            }
        });
    }

    public ConnectionState getState() {
        return state;
    }

    public boolean send(WsChannelMsg msg) {
        return socket.send(ByteString.of(msg.getPayload()));
    }

    public void close() {
        socket.close(1000, null);
        state = ConnectionState.CLOSED;
    }
}
