package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Final, so the instanceof test in equals matches only this class and equality stays symmetric.
 */
@RpcKeep
public final class PB_Bmw$GetActivityVersionDetailReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public String versionId;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Null or another type: Object.equals is identity, already failed, so the result is false.
        if (!(o instanceof PB_Bmw$GetActivityVersionDetailReq)) {
            return super.equals(o);
        }
        PB_Bmw$GetActivityVersionDetailReq other = (PB_Bmw$GetActivityVersionDetailReq) o;
        if (this.versionId == null) {
            if ((other.versionId != null)) {
                return false;
            }
        } else {
            if (((!this.versionId.equals(other.versionId)))) {
                return false;
            }
        }
        if (this.baseReq == null) {
            if ((other.baseReq != null)) {
                return false;
            }
        } else {
            if (((!this.baseReq.equals(other.baseReq)))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shallow copy. The clone shares baseReq.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Example: versionId "a" (hash 97) and baseReq null give 97*31 + 0 = 3007.
        result = result * 31 + ((this.versionId == null) ? 0 : this.versionId.hashCode());
        result = result * 31 + ((this.baseReq == null) ? 0 : this.baseReq.hashCode());
        return result;
    }
}
