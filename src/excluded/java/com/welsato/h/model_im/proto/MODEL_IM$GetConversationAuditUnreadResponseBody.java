package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Unread count plus the latest apply record, which may be null.
 */
@RpcKeep
public final class MODEL_IM$GetConversationAuditUnreadResponseBody implements Serializable, Cloneable {

    @RpcFieldTag(id = 1)
    @NameAlias("unread_count")
    public long unreadCount;

    @RpcFieldTag(id = 2)
    @NameAlias("last_apply_info")
    public MODEL_IM$ConversationApplyInfo lastApplyInfo;
    private static final long serialVersionUID = 0L;

    /**
     * Shallow copy: lastApplyInfo is the same object in both instances.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MODEL_IM$GetConversationAuditUnreadResponseBody)) {
            return super.equals(obj);
        }
        MODEL_IM$GetConversationAuditUnreadResponseBody otherValue = (MODEL_IM$GetConversationAuditUnreadResponseBody) obj;
        if (this.unreadCount != otherValue.unreadCount) {
            return false;
        }
        if (this.lastApplyInfo != null ? !this.lastApplyInfo.equals(otherValue.lastApplyInfo) : otherValue.lastApplyInfo != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // unreadCount 3 hashes to 3. Then 3 * 31 = 93, plus the lastApplyInfo hash, or 0 when it
        // is null.
        result = 31 * result + (int) (unreadCount ^ (unreadCount >>> 32));
        return result * 31 + (this.lastApplyInfo != null ? this.lastApplyInfo.hashCode() : 0);
    }
}
