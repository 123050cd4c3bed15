/*
 * Callback that receives each message from a persistent connection as a WsChannelMsg.
 */
package com.ss.android.service.push;

import com.bytedance.common.wschannel.model.WsChannelMsg;

public interface OnPersistentConnMsgListener {

    void onReceiveMsg(WsChannelMsg msg);
}
