package com.welsato.h.ei_chat.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Primitive fields read 0 when unset, so a missing chatBackground or limit cannot be told apart
 * from an explicit 0.
 */
@RpcKeep
public final class PB_EI_CHAT$SearchAITutorThreadsReq implements Serializable, Cloneable {

    private static final long serialVersionUID = 0;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @NameAlias("ChatBackground")
    @RpcFieldTag(id = 1)
    public int chatBackground;

    @NameAlias("Cursor")
    @RpcFieldTag(id = 3)
    public String cursor;

    @NameAlias("Limit")
    @RpcFieldTag(id = 4)
    public int limit;

    @NameAlias("Query")
    @RpcFieldTag(id = 2)
    public String query;

    /**
     * Shallow copy: the clone shares the same baseReq object with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        String query;
        String cursor;
        if (obj == this) {
            return true;
        }
        // Any other type, null included, falls to Object identity and so yields false.
        if (!(obj instanceof PB_EI_CHAT$SearchAITutorThreadsReq)) {
            return super.equals(obj);
        }
        PB_EI_CHAT$SearchAITutorThreadsReq other = (PB_EI_CHAT$SearchAITutorThreadsReq) obj;
        // Fields are compared in tag-id order (1, 2, 3, 4, then 255), not declaration order;
        // hashCode walks the same fields in the same order, so equal requests hash alike.
        if (this.chatBackground != other.chatBackground || (((query = this.query) != null ? !query.equals(other.query) : other.query != null) || (((cursor = this.cursor) != null ? !cursor.equals(other.cursor) : other.cursor != null) || this.limit != other.limit))) {
            return false;
        }
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = other.baseReq;
        return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
    }

    @Override
    public int hashCode() {
        int i = (this.chatBackground + 0) * 31;
        String query = this.query;
        int baseReqHash = 0;
        int result = (i + (query != null ? query.hashCode() : 0)) * 31;
        String cursor = this.cursor;
        int combined = (((result + (cursor != null ? cursor.hashCode() : 0)) * 31) + this.limit) * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        if (baseReq != null) {
            baseReqHash = baseReq.hashCode();
        }
        return combined + baseReqHash;
    }
}
