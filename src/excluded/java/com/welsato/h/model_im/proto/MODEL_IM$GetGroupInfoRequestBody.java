package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Equality needs all three fields to match: conversationId, conversationShortId and
 * conversationType.
 */
@RpcKeep
public final class MODEL_IM$GetGroupInfoRequestBody implements Serializable, Cloneable {

    private static final long serialVersionUID = 0;

    //  Fields 
    @NameAlias("conversation_id")
    @RpcFieldTag(
    id = 1
    )
    public String conversationId;

    @NameAlias("conversation_short_id")
    @RpcFieldTag(
    id = 2
    )
    public long conversationShortId;

    @NameAlias("conversation_type")
    @RpcFieldTag(
    id = 3
    )
    public int conversationType;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MODEL_IM$GetGroupInfoRequestBody)) {
            // null and other types fall through to Object.equals, which is identity and so false
            // here.
            return super.equals(other);
        }
        MODEL_IM$GetGroupInfoRequestBody o = (MODEL_IM$GetGroupInfoRequestBody)other;
        if (!(this.conversationId == null ? o.conversationId == null : this.conversationId.equals(o.conversationId))) {
            return false;
        }
        if (this.conversationShortId != o.conversationShortId) {
            return false;
        }
        if (this.conversationType != o.conversationType) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.conversationId == null ? 0 : this.conversationId.hashCode());
        // Folds the 64-bit short id. For example, -1 and 0 both fold to 0, but equals still tells
        // them apart.
        result = result * 31 + (int)(this.conversationShortId ^ (this.conversationShortId >>> 32));
        // Negative types are added as they are. int overflow in the chain wraps and does not
        // throw.
        result = result * 31 + this.conversationType;
        return result;
    }

}
