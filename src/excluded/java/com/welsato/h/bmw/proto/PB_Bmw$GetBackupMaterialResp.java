package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Final, so the instanceof test in equals matches only this class and equality stays symmetric.
 */
@RpcKeep
public final class PB_Bmw$GetBackupMaterialResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public String jsonStr;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Null or another type: Object.equals is identity, already failed, so the result is false.
        if (!(o instanceof PB_Bmw$GetBackupMaterialResp)) {
            return super.equals(o);
        }
        PB_Bmw$GetBackupMaterialResp other = (PB_Bmw$GetBackupMaterialResp) o;
        // jsonStr is compared as raw text, so the same JSON with different spacing or key order is
        // unequal.
        if (this.jsonStr == null) {
            if ((other.jsonStr != null)) {
                return false;
            }
        } else {
            if (((!this.jsonStr.equals(other.jsonStr)))) {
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
     * Shallow copy. The clone shares baseResp.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + ((this.jsonStr == null) ? 0 : this.jsonStr.hashCode());
        result = result * 31 + ((this.baseResp == null) ? 0 : this.baseResp.hashCode());
        return result;
    }
}
