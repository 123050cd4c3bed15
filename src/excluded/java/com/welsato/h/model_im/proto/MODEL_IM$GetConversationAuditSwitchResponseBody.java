package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Single-flag body: only switchStatus decides equality.
 */
@RpcKeep
public final class MODEL_IM$GetConversationAuditSwitchResponseBody implements Serializable, Cloneable {

    @RpcFieldTag(id = 1)
    @NameAlias("switch_status")
    public boolean switchStatus;
    private static final long serialVersionUID = 0L;

    /**
     * The only field is a primitive, so the clone shares no state.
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
        if (!(obj instanceof MODEL_IM$GetConversationAuditSwitchResponseBody)) {
            return super.equals(obj);
        }
        MODEL_IM$GetConversationAuditSwitchResponseBody otherValue = (MODEL_IM$GetConversationAuditSwitchResponseBody) obj;
        if (this.switchStatus != otherValue.switchStatus) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Gives 1 when the switch is on and 0 when off, so only two hash values occur.
        return result * 31 + (this.switchStatus ? 1 : 0);
    }
}
