package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Page of blocked users. equals and hashCode use all three fields, so two pages compare by value.
 */
@RpcKeep
public final class MODEL_IM$GetBlockListResponseBody implements Serializable, Cloneable {

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    @NameAlias("user_info")
    public List<MODEL_IM$BlockUserInfo> userInfo;

    @RpcFieldTag(id = 2)
    @NameAlias("has_more")
    public boolean hasMore;

    @RpcFieldTag(id = 3)
    @NameAlias("next_cursor")
    public long nextCursor;
    /**
     * Fixed at 0, so editing the fields does not change the serialization version id.
     */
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
        if (!(obj instanceof MODEL_IM$GetBlockListResponseBody)) {
            return super.equals(obj);
        }
        MODEL_IM$GetBlockListResponseBody otherValue = (MODEL_IM$GetBlockListResponseBody) obj;
        // Two null lists count as equal, but a null list never equals an empty one.
        if (this.userInfo != null ? !this.userInfo.equals(otherValue.userInfo) : otherValue.userInfo != null) {
            return false;
        }
        if (this.hasMore != otherValue.hasMore) {
            return false;
        }
        if (this.nextCursor != otherValue.nextCursor) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (this.userInfo != null ? this.userInfo.hashCode() : 0);
        result = result * 31 + (this.hasMore ? 1 : 0);
        // Folds the 64-bit cursor into 32 bits as Long.hashCode does, e.g. 1L << 32 becomes 1.
        return result * 31 + (int) (nextCursor ^ (nextCursor >>> 32));
    }
}
