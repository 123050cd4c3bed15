package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$GetActivityVersionDetailResp implements Serializable, Cloneable {
    /**
     * Changing this makes instances serialized with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public Model_Bmw$Activity activity;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Null or another type: Object.equals is identity, already failed, so the result is false.
        if (!(o instanceof PB_Bmw$GetActivityVersionDetailResp)) {
            return super.equals(o);
        }
        PB_Bmw$GetActivityVersionDetailResp other = (PB_Bmw$GetActivityVersionDetailResp) o;
        if (this.activity == null) {
            if ((other.activity != null)) {
                return false;
            }
        } else {
            if (((!this.activity.equals(other.activity)))) {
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
     * Cannot throw here because the class implements Cloneable. The copy is shallow and shares
     * activity.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Keep in step with equals. Both use exactly activity and baseResp.
        result = result * 31 + ((this.activity == null) ? 0 : this.activity.hashCode());
        result = result * 31 + ((this.baseResp == null) ? 0 : this.baseResp.hashCode());
        return result;
    }
}
