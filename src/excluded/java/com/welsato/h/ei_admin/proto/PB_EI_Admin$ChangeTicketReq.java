package com.welsato.h.ei_admin.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Equality covers every field, including idemKey, so two requests that differ only in that key are
 * not equal.
 */
@RpcKeep
public final class PB_EI_Admin$ChangeTicketReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
    * 公共请求字段
    */
    @RpcFieldTag(id = 1)
    public PB_EI_Admin$RequestCommon reqComm;

    /**
    * 变更类型
    */
    @RpcFieldTag(id = 2)
    public int changeType;

    /**
    * 去重KEY
    */
    @RpcFieldTag(id = 3)
    public String idemKey;

    /**
    * 改变的数量
    */
    @RpcFieldTag(id = 4)
    public int changeCount;

    /**
    * 业务ID
    */
    @RpcFieldTag(id = 5)
    public String bizID;

    /**
    * 业务类型
    */
    @RpcFieldTag(id = 6)
    public String bizType;

    /**
     * Shallow copy: reqComm and baseReq are shared, so editing reqComm on the clone also edits the
     * original.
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

        if (!(obj instanceof PB_EI_Admin$ChangeTicketReq)) {
            return super.equals(obj);
        }

        PB_EI_Admin$ChangeTicketReq another = (PB_EI_Admin$ChangeTicketReq) obj;

        // Delegates to RequestCommon.equals, which compares userId, uid and appID.
        if (reqComm != null ? !reqComm.equals(another.reqComm) : another.reqComm != null) {
            return false;
        }

        if (changeType != another.changeType) {
            return false;
        }

        if (idemKey != null ? !idemKey.equals(another.idemKey) : another.idemKey != null) {
            return false;
        }

        if (changeCount != another.changeCount) {
            return false;
        }

        if (bizID != null ? !bizID.equals(another.bizID) : another.bizID != null) {
            return false;
        }

        if (bizType != null ? !bizType.equals(another.bizType) : another.bizType!= null) {
            return false;
        }

        return baseReq != null ? baseReq.equals(another.baseReq) : another.baseReq == null;
    }

    @Override
    public int hashCode() {
        // Field order matches equals. Reordering would change the hash values but would not break
        // the equals contract.
        int result = 0;
        result = result * 31 + (reqComm != null ? reqComm.hashCode() : 0);
        // changeType and changeCount are ints and enter the hash unchanged.
        result = result * 31 + changeType;
        result = result * 31 + (idemKey != null ? idemKey.hashCode() : 0);
        result = result * 31 + changeCount;
        result = result * 31 + (bizID != null ? bizID.hashCode() : 0);
        result = result * 31 + (bizType != null ? bizType.hashCode() : 0);
        result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);
        return result;
    }
}
