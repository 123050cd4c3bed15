package com.welsato.h.ei_study_converter.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * Reply to a create request. converterID is a single String here, while the delete request takes a
 * list under the same name.
 */
@RpcKeep
public final class PB_EI_STUDY_CONVERTER$CreateGalroTroResp implements Serializable,
        Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public String converterID;

    /**
     * This flag counts in equality and hash like any other field, so two replies with the same
     * converterID differ when only this flag differs.
     */
    @RpcFieldTag(id = 2)
    public boolean idempotentHit;

    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    public PB_EI_STUDY_CONVERTER$CreateGalroTroResp() {
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_STUDY_CONVERTER$CreateGalroTroResp)) {
            return super.equals(o);
        } else {
            PB_EI_STUDY_CONVERTER$CreateGalroTroResp other = (PB_EI_STUDY_CONVERTER$CreateGalroTroResp)o;
            if (this.converterID != null) {
                if (!this.converterID.equals(other.converterID)) {
                    return false;
                }
            } else if (other.converterID != null) {
                return false;
            }

            if (this.idempotentHit != other.idempotentHit) {
                return false;
            } else {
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
    }

    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.converterID != null ? this.converterID.hashCode() : 0);
        // A true flag adds 1 before the last multiply by 31. With the other fields null, true
        // gives 31 and false gives 0.
        result = result * 31 + (this.idempotentHit ? 1 : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
