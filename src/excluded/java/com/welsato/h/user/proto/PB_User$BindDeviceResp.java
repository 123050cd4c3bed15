package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response with a boolean result at id 1 and BaseResp at id 255. clone is shallow, so copies share
 * one BaseResp.
 */
@RpcKeep
public final class PB_User$BindDeviceResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public boolean result;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_User$BindDeviceResp)) {
            return super.equals(o);
        }
        PB_User$BindDeviceResp other = (PB_User$BindDeviceResp) o;
        // The cheap boolean check decides first, before the nested BaseResp comparison.
        if (this.result != other.result) {
            return false;
        }
        PB_Base$BaseResp baseResp = this.baseResp;
        PB_Base$BaseResp otherBaseResp = other.baseResp;
        if (baseResp != null) {
            return baseResp.equals(otherBaseResp);
        }
        return otherBaseResp == null;
    }

    @Override
    public int hashCode() {
        // Example: result true and baseResp null gives 1 * 31 + 0 = 31. With result false, only
        // the BaseResp hash remains.
        int result = 0 + (this.result ? 1 : 0);
        PB_Base$BaseResp baseResp = this.baseResp;
        return (31 * result) + (baseResp != null ? baseResp.hashCode() : 0);
    }
}
