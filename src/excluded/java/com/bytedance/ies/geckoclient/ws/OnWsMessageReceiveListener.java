package com.bytedance.ies.geckoclient.ws;

import com.bytedance.common.wschannel.model.WsChannelMsg;

import lib.common.client.gecko.WsConfig;
import lib.common.ws.channel.event.ConnectEvent;

import org.json.JSONObject;

/**
 * Receives custom channel messages and connection state changes. Each call carries the WsConfig of
 * the channel it came from.
 */
public interface OnWsMessageReceiveListener {
  /**
   * 接受自定义消息的回调
   *
   * @param wsConfig
   * @param wsChannelMsg
   */
  void onReceiveMsg(WsConfig wsConfig, WsChannelMsg wsChannelMsg);
  /**
   * 链接状态回调
   * @param wsConfig
   * @param event
   * @param jsonObject
   */
  void onReceiveConnectEvent(WsConfig wsConfig, ConnectEvent event,
      JSONObject jsonObject);

}
