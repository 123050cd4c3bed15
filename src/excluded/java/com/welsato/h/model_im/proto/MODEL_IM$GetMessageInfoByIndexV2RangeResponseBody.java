package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * One page of message infos, plus nextIndexInConversationV2 and hasMore.
 */
@RpcKeep
public final class MODEL_IM$GetMessageInfoByIndexV2RangeResponseBody implements Serializable, Cloneable {

    private static final long serialVersionUID = 0;

    //  Fields 
    @RpcFieldTag(
    id = 1,
    tag = RpcFieldTag.Tag.REPEATED
    )
    public List<MODEL_IM$MessageInfo> infos;

    @NameAlias("next_index_in_conversation_v2")
    @RpcFieldTag(
    id = 2
    )
    public long nextIndexInConversationV2;

    @NameAlias("has_more")
    @RpcFieldTag(
    id = 3
    )
    public boolean hasMore;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The clone shares the infos list with the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MODEL_IM$GetMessageInfoByIndexV2RangeResponseBody)) {
            return super.equals(other);
        }
        MODEL_IM$GetMessageInfoByIndexV2RangeResponseBody o = (MODEL_IM$GetMessageInfoByIndexV2RangeResponseBody)other;
        // infos compare in order and element by element. null and an empty list differ.
        if (!(this.infos == null ? o.infos == null : this.infos.equals(o.infos))) {
            return false;
        }
        if (this.nextIndexInConversationV2 != o.nextIndexInConversationV2) {
            return false;
        }
        if (this.hasMore != o.hasMore) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.infos == null ? 0 : this.infos.hashCode());
        result = result * 31 + (int)(this.nextIndexInConversationV2 ^ (this.nextIndexInConversationV2 >>> 32));
        // hasMore adds 1 or 0. For example, infos null, next index 0 and hasMore true give a hash
        // of 1.
        result = result * 31 + (this.hasMore ? 1 : 0);
        return result;
    }

}
