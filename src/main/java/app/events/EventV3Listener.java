package app.events;

import org.json.JSONObject;

/**
 * 使用v3协议发送一条消息
 */
public interface EventV3Listener {

    /**
     * 使用v3协议发送一条消息
     *
     * @param event  消息类型
     * @param params 消息内容
     */
    void onEventV3(String event, JSONObject params);
}
