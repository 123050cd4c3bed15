package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Response with a list of applications and the shared base response. Equality and hashing cover
 * both fields.
 */
@RpcKeep
public final class PB_Bmw$OpenListApplicationResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * A repeated field. A null list and an empty list are different values, so equals treats them
     * as unequal.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw$Application> applications;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares the same list and baseResp objects as the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            if (other instanceof PB_Bmw$OpenListApplicationResp) {
                PB_Bmw$OpenListApplicationResp that = (PB_Bmw$OpenListApplicationResp)other;
                if (this.applications == null) {
                    if (that.applications != null) {
                        return false;
                    }
                } else if (!this.applications.equals(that.applications)) {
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
                // For a class that extends nothing, Object.equals is identity, which was already
                // checked, so other types and null give false.
                return super.equals(other);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Example: applications hash a and baseResp hash b give 31*a + b. A null field counts as
        // 0.
        result = result * 31 + (this.applications != null ? this.applications.hashCode() : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
