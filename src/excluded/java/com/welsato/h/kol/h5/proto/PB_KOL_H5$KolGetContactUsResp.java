package com.welsato.h.kol.h5.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_KOL_H5$KolGetContactUsResp implements Serializable, Cloneable {
    /**
     * Changing this value makes instances serialized under the current value fail to deserialize.
     */
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public PB_KOL_H5$KolContactUs info;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies references, so info and baseResp stay shared with the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof PB_KOL_H5$KolGetContactUsResp)) {
            // Null and other types reach Object identity, already excluded above, so the result is
            // false.
            return super.equals(object);
        } else {
            PB_KOL_H5$KolGetContactUsResp other = (PB_KOL_H5$KolGetContactUsResp)object;
            if (this.info != null) {
                if (!this.info.equals(other.info)) {
                    return false;
                }
            } else if (other.info != null) {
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
        // Null fields count as 0, and the sum wraps on int overflow instead of failing.
        int result = initial + (this.info != null ? this.info.hashCode() : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
