package com.welsato.h.ei_chat.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * chunkWordsLength is a primitive long, so an unset value reads as 0 and equals an explicit 0.
 */
@RpcKeep
public final class PB_EI_CHAT$TerminateMsgReq implements Serializable, Cloneable {

    private static final long serialVersionUID = 0;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @NameAlias("ChunkWordsLength")
    @RpcFieldTag(id = 2)
    public long chunkWordsLength;

    @NameAlias("MessageId")
    @RpcFieldTag(id = 1)
    public String messageId;

    @NameAlias("RequestId")
    @RpcFieldTag(id = 3)
    public String requestId;

    /**
     * Shallow copy: baseReq is shared between original and clone.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        String messageId;
        String requestId;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_EI_CHAT$TerminateMsgReq)) {
            return super.equals(obj);
        }
        PB_EI_CHAT$TerminateMsgReq other = (PB_EI_CHAT$TerminateMsgReq) obj;
        if ((messageId = this.messageId) != null ? !messageId.equals(other.messageId) : other.messageId != null) {
            return false;
        }
        // The remaining fields follow tag-id order, as hashCode does; a null baseReq equals only
        // another null baseReq.
        if (this.chunkWordsLength != other.chunkWordsLength || (((requestId = this.requestId) != null ? !requestId.equals(other.requestId) : other.requestId != null) || !(this.baseReq == null ? other.baseReq == null : this.baseReq.equals(other.baseReq)))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String messageId = this.messageId;
        int baseReqHash = 0;
        int result = (0 + (messageId != null ? messageId.hashCode() : 0)) * 31;
        long chunkWordsLength = this.chunkWordsLength;
        // The long is folded as high XOR low word: chunkWordsLength 5 adds 5, and 1L << 32 adds 1.
        int withLength = (result + ((int) (chunkWordsLength ^ (chunkWordsLength >>> 32)))) * 31;
        String requestId = this.requestId;
        int combined = (withLength + (requestId != null ? requestId.hashCode() : 0)) * 31;
        if (this.baseReq != null) {
            baseReqHash = this.baseReq.hashCode();
        }
        return combined + baseReqHash;
    }
}
