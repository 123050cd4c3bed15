package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_COMMERCE_PLUS$GetPlusShareConfigReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    // 分享的身份类型
    @RpcFieldTag(id = 1)
    public int plusShareUserType;
    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_EI_COMMERCE_PLUS$GetPlusShareConfigReq)) {
            // Any object of another type lands here. Object.equals is identity, already ruled out
            // above, so the result is false.
            return super.equals(obj);
        } else {
            PB_EI_COMMERCE_PLUS$GetPlusShareConfigReq that = (PB_EI_COMMERCE_PLUS$GetPlusShareConfigReq)obj;
            if (this.plusShareUserType != that.plusShareUserType) {
                return false;
            }
            if (this.baseReq == null ? that.baseReq != null : !this.baseReq.equals(that.baseReq)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        // plusShareUserType enters the hash unchanged. Type 2 with a null baseReq gives
        // (0*31+2)*31 = 62.
        result = result * 31 + this.plusShareUserType;
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
