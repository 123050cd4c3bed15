package com.welsato.h.ei_study_converter.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * Generate reply with a single converterID string and baseResp. Both take part in equals and
 * hashCode.
 */
@RpcKeep
public final class PB_EI_STUDY_CONVERTER$GenGalroTroResp implements Serializable,
        Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public String converterID;

    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    public PB_EI_STUDY_CONVERTER$GenGalroTroResp() {
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_STUDY_CONVERTER$GenGalroTroResp)) {
            // Object.equals compares identity, and o is not this here, so any other type gives
            // false.
            return super.equals(o);
        } else {
            PB_EI_STUDY_CONVERTER$GenGalroTroResp other = (PB_EI_STUDY_CONVERTER$GenGalroTroResp)o;
            if (this.converterID != null) {
                if (!this.converterID.equals(other.converterID)) {
                    return false;
                }
            } else if (other.converterID != null) {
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

    public int hashCode() {
        int result = 0;
        // converterID's hash is multiplied by 31 once, so with baseResp null the result is 31
        // times the string's hash.
        result = result * 31 + (this.converterID != null ? this.converterID.hashCode() : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
