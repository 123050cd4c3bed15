package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Wraps one apply-info object, and equality delegates to that object's equals.
 */
@RpcKeep
public final class MODEL_IM$GetConversationApplyResponseBody implements Serializable, Cloneable {

    @RpcFieldTag(id = 1)
    @NameAlias("apply_info")
    public MODEL_IM$ConversationApplyInfo applyInfo;
    private static final long serialVersionUID = 0L;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Object.equals compares identity, which the check above already ruled out, so other types
        // give false.
        if (!(obj instanceof MODEL_IM$GetConversationApplyResponseBody)) {
            return super.equals(obj);
        }
        MODEL_IM$GetConversationApplyResponseBody otherValue = (MODEL_IM$GetConversationApplyResponseBody) obj;
        if (this.applyInfo != null ? !this.applyInfo.equals(otherValue.applyInfo) : otherValue.applyInfo != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // With result 0 this is just the applyInfo hash, or 0 when it is null.
        return 31 * result + (this.applyInfo != null ? this.applyInfo.hashCode() : 0);
    }
}
