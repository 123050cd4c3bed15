package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response carrying a whitelistId plus the shared base response.
 */
@RpcKeep
public final class PB_Bmw$ResourcePublishStartTestResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * Compared as exact text. Null equals only null.
     */
    @RpcFieldTag(id = 1)
    public String whitelistId;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares the baseResp object.
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            if (other instanceof PB_Bmw$ResourcePublishStartTestResp) {
                PB_Bmw$ResourcePublishStartTestResp that = (PB_Bmw$ResourcePublishStartTestResp)other;
                if (this.whitelistId == null) {
                    if (that.whitelistId != null) {
                        return false;
                    }
                } else if (!this.whitelistId.equals(that.whitelistId)) {
                    return false;
                }

                if (this.baseResp == null) {
                    if (that.baseResp != null) {
                        return false;
                    }
                } else if (!this.baseResp.equals(that.baseResp)) {
                    return false;
                }

                return true;
            } else {
                // Identity was already checked, so this gives false for other types and null.
                return super.equals(other);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Example: whitelistId hash w with a null baseResp gives 31*w.
        result = result * 31 + (this.whitelistId != null ? this.whitelistId.hashCode() : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
