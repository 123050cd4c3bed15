package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * config is compared and hashed through its own equals and hashCode. Equality here is only as deep
 * as Model_Bmw$TimeTravelConfig defines it.
 */
@RpcKeep
final public class PB_Bmw$SaveTimeTravelConfigReq implements Serializable, Cloneable {

    private final static long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_Bmw$TimeTravelConfig config;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals( Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_Bmw$SaveTimeTravelConfigReq)) {
            // Null or another type falls through to Object.equals, which is false here because
            // identity was already checked.
            return super.equals(obj);
        }
        PB_Bmw$SaveTimeTravelConfigReq dest = (PB_Bmw$SaveTimeTravelConfigReq) obj;
        boolean equals = true;

        Model_Bmw$TimeTravelConfig config;
        Model_Bmw$TimeTravelConfig destconfig;
        config = this.config;
        destconfig = dest.config;
        if (!(config != null ? config.equals(destconfig) : destconfig == null)) {
            equals = false;
        }

        PB_Base$BaseReq baseReq;
        PB_Base$BaseReq destbaseReq;
        baseReq = this.baseReq;
        destbaseReq = dest.baseReq;
        if (!(baseReq != null ? baseReq.equals(destbaseReq) : destbaseReq == null)) {
            equals = false;
        }
        return equals;
    }

    @Override
    public int hashCode() {
        int result = 0;
        com.welsato.h.bmw.proto.Model_Bmw$TimeTravelConfig config = this.config;
        // Example: config hashing to 10 and baseReq to 1 gives 10*31+1 = 311. int arithmetic wraps
        // silently on overflow.
        result = result * 31 + (config != null ? config.hashCode() : 0);
        PB_Base$BaseReq baseReq = this.baseReq;
        result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);
        return result;
    }
}
