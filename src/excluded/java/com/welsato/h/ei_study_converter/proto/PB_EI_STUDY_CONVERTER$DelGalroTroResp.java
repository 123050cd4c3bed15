package com.welsato.h.ei_study_converter.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Delete reply holding only baseResp. Two replies are equal exactly when their baseResp values are
 * equal or both null.
 */
@RpcKeep
public final class PB_EI_STUDY_CONVERTER$DelGalroTroResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    public PB_EI_STUDY_CONVERTER$DelGalroTroResp() {
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_STUDY_CONVERTER$DelGalroTroResp)) {
            return super.equals(o);
        } else {
            PB_EI_STUDY_CONVERTER$DelGalroTroResp other = (PB_EI_STUDY_CONVERTER$DelGalroTroResp)o;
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

    public int hashCode() {
        int result = 0;
        // With one field the hash is just baseResp's hash, or 0 when it is null, since 0*31 adds
        // nothing.
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
