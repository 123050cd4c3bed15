/*
 * Callbacks for a websocket channel client: connection open, close and error, JSON and binary
 * messages, generic events, message acknowledgements and send results.
 */
package ws.channel;

import com.bytedance.common.wschannel.channel.IWsChannelClient;

import model.WsError;
import model.WsEvent;
import model.WsMessage;

import org.json.JSONObject;

public interface WsChannelListener {
    void onOpen();

    void onMessage(IWsChannelClient client, int type, JSONObject json);

    void onClose();

    void onError(WsError error);

    void onEvent(WsEvent event);

    void onAck(WsMessage message, boolean success);

    void onBinary(int type, byte[] data);

    void onSendResult(int code, WsMessage message);
}
