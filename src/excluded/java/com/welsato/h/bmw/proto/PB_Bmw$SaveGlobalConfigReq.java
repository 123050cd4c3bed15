package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * configs is a repeated field held as a List. List.equals and List.hashCode are order-sensitive,
 * so the same configs in another order make an unequal request.
 */
@RpcKeep
public final class PB_Bmw$SaveGlobalConfigReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw$GlobalConfig> configs;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    public PB_Bmw$SaveGlobalConfigReq() {
    }

    /**
     * Shallow copy: the clone shares the configs list, so adding to one list shows in both.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_Bmw$SaveGlobalConfigReq)) {
            return super.equals(obj);
        }
        PB_Bmw$SaveGlobalConfigReq other = (PB_Bmw$SaveGlobalConfigReq) obj;
        List<Model_Bmw$GlobalConfig> configs = this.configs;
        if (configs == null ? other.configs != null : !configs.equals(other.configs)) {
            return false;
        }
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = other.baseReq;
        if (baseReq == null ? otherBaseReq != null : !baseReq.equals(otherBaseReq)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        List<Model_Bmw$GlobalConfig> configs = this.configs;
        // An empty list hashes to 1 but a null list to 0, and the two are unequal.
        int hashCode = (0 + (configs != null ? configs.hashCode() : 0)) * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        return hashCode + (baseReq != null ? baseReq.hashCode() : 0);
    }
}
