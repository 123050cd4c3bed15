package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$OpenListApplicationReq implements Serializable, Cloneable {
    /**
     * Keep this value fixed, or requests serialized earlier will not deserialize.
     */
    private static final long serialVersionUID = 0;

    /**
     * This is a single string on tag 1. A null keyword equals only another null keyword.
     */
    @RpcFieldTag(
            id = 1)
    public String keyword;

    @RpcFieldTag(
            id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the keyword string and the baseReq object are shared with the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Bmw$OpenListApplicationReq)) {
            return super.equals(obj);
        } else {
            PB_Bmw$OpenListApplicationReq other = (PB_Bmw$OpenListApplicationReq)obj;
            return (this.keyword == null ? other.keyword == null : this.keyword.equals(other.keyword))
                    && (this.baseReq == null ? other.baseReq == null : this.baseReq.equals(other.baseReq))
                    ;
        }
    }

    @Override
    public int hashCode() {
        int i = 0;
        // The result is 31*h(keyword) + h(baseReq). For example, keyword "a" (hash 97) with a null
        // baseReq gives 3007.
        i = i * 31 + (this.keyword == null ? 0 : this.keyword.hashCode());
        i = i * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return i;
    }
}
