package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * All three fields are primitives, so equals needs no null handling. It checks convShortId, then
 * unreadCount, then conversationType.
 */
@RpcKeep
public final class MODEL_IM$ConvCountReport implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
        id = 1
    )
    @NameAlias("conv_short_id")
    public long convShortId;
    @RpcFieldTag(
        id = 3
    )
    @NameAlias("conversation_type")
    public int conversationType;
    @RpcFieldTag(
        id = 2
    )
    @NameAlias("unread_count")
    public long unreadCount;

    public MODEL_IM$ConvCountReport() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof MODEL_IM$ConvCountReport)) {
            return super.equals(o);
        } else {
            MODEL_IM$ConvCountReport report = (MODEL_IM$ConvCountReport)o;
            if (this.convShortId != report.convShortId) {
                return false;
            } else if (this.unreadCount != report.unreadCount) {
                return false;
            } else {
                return this.conversationType == report.conversationType;
            }
        }
    }

    @Override
    public int hashCode() {
        int shortIdHash = (int)(this.convShortId ^ this.convShortId >>> 32);
        int unreadHash = (int)(this.unreadCount ^ this.unreadCount >>> 32);
        int conversationType = this.conversationType;
        // Example: convShortId 1, unreadCount 2 and conversationType 3 give (1*31+2)*31+3 = 1026.
        return ((0 + shortIdHash) * 31 + unreadHash) * 31 + conversationType;
    }
}
