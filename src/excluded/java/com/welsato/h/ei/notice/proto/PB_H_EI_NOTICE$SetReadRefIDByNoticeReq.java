package com.welsato.h.ei.notice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_H_EI_NOTICE$SetReadRefIDByNoticeReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    /**
     * baseReq may be null. Two requests with null baseReq and equal ids are equal and hash the
     * same.
     */
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    @NameAlias("RefID")
    public long refID;
    @RpcFieldTag(id = 2)
    @NameAlias("TypeID")
    public long typeID;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The class is final, so super.equals is an identity check and yields false here.
        if (!(obj instanceof PB_H_EI_NOTICE$SetReadRefIDByNoticeReq)) {
            return super.equals(obj);
        }
        PB_H_EI_NOTICE$SetReadRefIDByNoticeReq other = (PB_H_EI_NOTICE$SetReadRefIDByNoticeReq) obj;
        // The two longs are compared before the nested baseReq's equals is called.
        if (this.refID != other.refID || this.typeID != other.typeID) {
            return false;
        }
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = other.baseReq;
        return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
    }

    @Override
    public int hashCode() {
        long refID = this.refID;
        long typeID = this.typeID;
        // For example, refID 1, typeID 2 and a null baseReq give (1*31 + 2)*31 = 1023.
        int result = (((0 + ((int) (refID ^ (refID >>> 32)))) * 31) + ((int) (typeID ^ (typeID >>> 32)))) * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        return result + (baseReq != null ? baseReq.hashCode() : 0);
    }
}
