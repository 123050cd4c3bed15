package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * 获取人群包
 */
@RpcKeep
public final class PB_Bmw$GetCrowdPackReq implements Serializable, Cloneable {
    /**
     * Changing this breaks deserializing instances serialized earlier.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String id;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares id and baseReq with the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Object.equals compares identity, already checked above, so other types give false.
        if (!(o instanceof PB_Bmw$GetCrowdPackReq)) return super.equals(o);
        PB_Bmw$GetCrowdPackReq other = (PB_Bmw$GetCrowdPackReq) o;
        if (this.id != null ? !this.id.equals(other.id) : other.id != null) return false;
        if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Null counts as 0; id "a" with a null baseReq hashes to 97 * 31 = 3007.
        result = result * 31 + (id != null ? id.hashCode() : 0);
        result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);
        return result;
    }
}
