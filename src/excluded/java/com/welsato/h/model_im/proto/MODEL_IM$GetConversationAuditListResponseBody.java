package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Paged audit list. Here nextCursor comes before hasMore, following field ids 2 and 3.
 */
@RpcKeep
public final class MODEL_IM$GetConversationAuditListResponseBody implements Serializable, Cloneable {

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    @NameAlias("apply_info_list")
    public List<MODEL_IM$ConversationApplyInfo> applyInfoList;

    @RpcFieldTag(id = 2)
    @NameAlias("next_cursor")
    public long nextCursor;

    @RpcFieldTag(id = 3)
    @NameAlias("has_more")
    public boolean hasMore;
    private static final long serialVersionUID = 0L;

    /**
     * Shallow copy: applyInfoList is shared between the clone and the original.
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
        if (!(obj instanceof MODEL_IM$GetConversationAuditListResponseBody)) {
            return super.equals(obj);
        }
        MODEL_IM$GetConversationAuditListResponseBody otherValue = (MODEL_IM$GetConversationAuditListResponseBody) obj;
        // A null list never equals an empty one.
        if (this.applyInfoList != null ? !this.applyInfoList.equals(otherValue.applyInfoList) : otherValue.applyInfoList != null) {
            return false;
        }
        if (this.nextCursor != otherValue.nextCursor) {
            return false;
        }
        if (this.hasMore != otherValue.hasMore) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (this.applyInfoList != null ? this.applyInfoList.hashCode() : 0);
        result = result * 31 + (int) (nextCursor ^ (nextCursor >>> 32));
        // The fold order differs from the block-list body, so equal field values there and here
        // hash differently.
        return result * 31 + (this.hasMore ? 1 : 0);
    }
}
