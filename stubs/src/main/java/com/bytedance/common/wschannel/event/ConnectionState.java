// Stand-in for the WebSocket channel SDK's connection state (outside SDK, not served).
package com.bytedance.common.wschannel.event;

public enum ConnectionState {
    CONNECTING,
    CONNECTED,
    CONNECTION_FAILED,
    CLOSED
}
