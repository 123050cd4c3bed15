package com.welsato.h.kol.h5.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_KOL_H5$KolInviteInfo implements Serializable, Cloneable {
    /**
     * Changing this value makes instances serialized under the current value fail to deserialize.
     */
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public String tiktokUsername;
    @RpcFieldTag(id = 2)
    public String price;
    @RpcFieldTag(id = 3)
    public long createTime;
    @RpcFieldTag(id = 4)
    public int status;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof PB_KOL_H5$KolInviteInfo)) {
            return super.equals(object);
        } else {
            PB_KOL_H5$KolInviteInfo other = (PB_KOL_H5$KolInviteInfo)object;
            if (this.tiktokUsername != null) {
                if (!this.tiktokUsername.equals(other.tiktokUsername)) {
                    return false;
                }
            } else if (other.tiktokUsername != null) {
                return false;
            }

            // price is compared as text, so "1.0" and "1.00" count as different.
            if (this.price != null) {
                if (!this.price.equals(other.price)) {
                    return false;
                }
            } else if (other.price != null) {
                return false;
            }

            // Primitive fields are compared last, after both strings have matched.
            if (this.createTime != other.createTime) {
                return false;
            } else {
                return this.status == other.status;
            }
        }
    }

    @Override
    public int hashCode() {
        byte initial = 0;
        int result = initial + (this.tiktokUsername != null ? this.tiktokUsername.hashCode() : 0);
        result = result * 31 + (this.price != null ? this.price.hashCode() : 0);
        // Folds the high 32 bits into the low ones, as Long.hashCode does: 0x100000002 gives 3.
        result = result * 31 + (int)(this.createTime ^ this.createTime >>> 32);
        // The sum wraps on int overflow and never throws.
        result = result * 31 + this.status;
        return result;
    }
}
