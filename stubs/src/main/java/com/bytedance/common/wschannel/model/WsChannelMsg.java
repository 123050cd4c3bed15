// Stand-in for the WebSocket channel SDK's message (outside SDK, not served): one frame received on
// the app's persistent connection, with its method, log id and raw payload.
package com.bytedance.common.wschannel.model;

public final class WsChannelMsg {
    private final int method;
    private final long logId;
    private final byte[] payload;

    public WsChannelMsg(int method, long logId, byte[] payload) {
        this.method = method;
        this.logId = logId;
        this.payload = payload;
    }

    public int getMethod() {
        return method;
    }

    public long getLogId() {
        return logId;
    }

    public byte[] getPayload() {
        return payload;
    }
}
