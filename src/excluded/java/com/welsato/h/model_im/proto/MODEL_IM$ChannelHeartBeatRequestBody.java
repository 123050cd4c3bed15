package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Only channelId takes part in equality and hashing, so two bodies with the same channelId are
 * equal.
 */
@RpcKeep
public final class MODEL_IM$ChannelHeartBeatRequestBody implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    @NameAlias("channel_id")
    public String channelId;

    public MODEL_IM$ChannelHeartBeatRequestBody() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof MODEL_IM$ChannelHeartBeatRequestBody)) {
            // Null and other types fall back to Object.equals, which compares identity and returns
            // false.
            return super.equals(o);
        } else {
            MODEL_IM$ChannelHeartBeatRequestBody body = (MODEL_IM$ChannelHeartBeatRequestBody) o;
            if (this.channelId != null) {
                if (!this.channelId.equals(body.channelId)) {
                    return false;
                }
            } else if (body.channelId != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // A null channelId hashes to 0.
        return 0 + (this.channelId != null ? this.channelId.hashCode() : 0);
    }
}
