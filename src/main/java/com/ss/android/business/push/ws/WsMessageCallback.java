/*
 * Declares one callback that takes each WsChannelMsg from the ws channel.
 */
package com.ss.android.business.push.ws;

import com.bytedance.common.wschannel.model.WsChannelMsg;

public interface WsMessageCallback {
    void onReceiveMsg(WsChannelMsg wsChannelMsg);
}
