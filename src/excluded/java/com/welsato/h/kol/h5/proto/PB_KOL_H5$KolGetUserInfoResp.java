package com.welsato.h.kol.h5.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_KOL_H5$KolGetUserInfoResp implements Serializable, Cloneable {
    /**
     * Changing this value makes instances serialized under the current value fail to deserialize.
     */
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public PB_KOL_H5$KolUserInfo userinfo;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies references, so userinfo and baseResp stay shared with the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof PB_KOL_H5$KolGetUserInfoResp)) {
            // Null and other types reach Object identity, already excluded above, so the result is
            // false.
            return super.equals(object);
        } else {
            PB_KOL_H5$KolGetUserInfoResp other = (PB_KOL_H5$KolGetUserInfoResp)object;
            if (this.userinfo != null) {
                if (!this.userinfo.equals(other.userinfo)) {
                    return false;
                }
            } else if (other.userinfo != null) {
                return false;
            }

            if (this.baseResp != null) {
                if (!this.baseResp.equals(other.baseResp)) {
                    return false;
                }
            } else if (other.baseResp != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        byte initial = 0;
        // Null fields count as 0, and the multiply by 31 wraps on int overflow.
        int result = initial + (this.userinfo != null ? this.userinfo.hashCode() : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
