package com.welsato.h.ei_lingo.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request message. Each RpcFieldTag id is the field's wire tag, so ids must stay fixed even if
 * fields are renamed or reordered.
 */
@RpcKeep
public final class PB_EI_LINGO$GetLingoDetailReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(id = 1)
    public String lingoEntityID;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_EI_LINGO$GetLingoDetailReq)) {
            // Only Object is above this class, so this compares identity and returns false here,
            // null included.
            return super.equals(o);
        }
        PB_EI_LINGO$GetLingoDetailReq req = (PB_EI_LINGO$GetLingoDetailReq) o;
        String lingoEntityID = this.lingoEntityID;
        if (lingoEntityID == null ? req.lingoEntityID != null : !lingoEntityID.equals(req.lingoEntityID)) {
            return false;
        }
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = req.baseReq;
        return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
    }

    @Override
    public int hashCode() {
        // Seed is 0, then h = h*31 + hash for each field; a null field adds 0.
        int hashCode = 0 * 31;
        String lingoEntityID = this.lingoEntityID;
        int afterEntityId = (hashCode + (lingoEntityID != null ? lingoEntityID.hashCode() : 0)) * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        return afterEntityId + (baseReq != null ? baseReq.hashCode() : 0);
    }
}
