package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$GetActivityCompMetaResp implements Serializable, Cloneable {
    /**
     * Changing this breaks deserialization of instances written with the old value.
     */
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public Model_Bmw$ActivityCompMeta meta;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Null or another type ends in Object.equals, an identity test that already failed, so the
        // result is false.
        if (!(o instanceof PB_Bmw$GetActivityCompMetaResp)) {
            return super.equals(o);
        }
        PB_Bmw$GetActivityCompMetaResp other = (PB_Bmw$GetActivityCompMetaResp) o;
        if (this.meta == null) {
            if ((other.meta != null)) {
                return false;
            }
        } else {
            if (((!this.meta.equals(other.meta)))) {
                return false;
            }
        }
        if (this.baseResp == null) {
            if ((other.baseResp != null)) {
                return false;
            }
        } else {
            if (((!this.baseResp.equals(other.baseResp)))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Object.clone copies shallowly, so the clone shares the same meta and baseResp objects.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int hashCode() {
        int result = 0;
        // A null field adds 0, so a response with both fields null hashes to 0.
        result = result * 31 + ((this.meta == null) ? 0 : this.meta.hashCode());
        result = result * 31 + ((this.baseResp == null) ? 0 : this.baseResp.hashCode());
        return result;
    }
}
