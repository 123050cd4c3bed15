package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$GetActivityDetailReq implements Serializable, Cloneable {
    /**
     * Changing this makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public String id;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Null or another type: Object.equals is identity, already failed, so the result is false.
        if (!(o instanceof PB_Bmw$GetActivityDetailReq)) {
            return super.equals(o);
        }
        PB_Bmw$GetActivityDetailReq other = (PB_Bmw$GetActivityDetailReq) o;
        // A null id equals only a null id. Otherwise String.equals compares the content.
        if (this.id == null) {
            if ((other.id != null)) {
                return false;
            }
        } else {
            if (((!this.id.equals(other.id)))) {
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

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Example: id "a" (hash 97) and baseReq null give 97*31 = 3007.
        result = result * 31 + ((this.id == null) ? 0 : this.id.hashCode());
        result = result * 31 + ((this.baseReq == null) ? 0 : this.baseReq.hashCode());
        return result;
    }
}
