package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request keyed by user, short conversation id and type. All three take part in equality.
 */
@RpcKeep
public final class MODEL_IM$GetConversationApplyRequestBody implements Serializable, Cloneable {

    @RpcFieldTag(id = 1)
    @NameAlias("user_id")
    public long userId;

    @RpcFieldTag(id = 2)
    @NameAlias("conv_short_id")
    public long convShortId;

    @RpcFieldTag(id = 3)
    @NameAlias("conversation_type")
    public int conversationType;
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
        if (!(obj instanceof MODEL_IM$GetConversationApplyRequestBody)) {
            return super.equals(obj);
        }
        MODEL_IM$GetConversationApplyRequestBody otherValue = (MODEL_IM$GetConversationApplyRequestBody) obj;
        if (this.userId != otherValue.userId) {
            return false;
        }
        if (this.convShortId != otherValue.convShortId) {
            return false;
        }
        if (this.conversationType != otherValue.conversationType) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // For userId 0x1_0000_0002, high word 1 XOR low word 2 gives 3.
        result = 31 * result + (int) (userId ^ (userId >>> 32));
        result = result * 31 + (int) (convShortId ^ (convShortId >>> 32));
        // The int type is added unchanged. Because result starts at 0, the first step is just the
        // userId fold.
        return result * 31 + this.conversationType;
    }
}
