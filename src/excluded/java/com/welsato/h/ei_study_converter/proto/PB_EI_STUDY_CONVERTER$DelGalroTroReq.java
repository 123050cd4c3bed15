package com.welsato.h.ei_study_converter.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Delete request. converterID is repeated, so one request can name several converters. A null list
 * and an empty list are distinct values to equals.
 */
@RpcKeep
public final class PB_EI_STUDY_CONVERTER$DelGalroTroReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<String> converterID;

    /**
     * baseReq is the only field here with an alias, and the alias keeps the capitalised name
     * BaseReq.
     */
    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    public PB_EI_STUDY_CONVERTER$DelGalroTroReq() {
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_STUDY_CONVERTER$DelGalroTroReq)) {
            return super.equals(o);
        } else {
            PB_EI_STUDY_CONVERTER$DelGalroTroReq other = (PB_EI_STUDY_CONVERTER$DelGalroTroReq)o;
            if (this.converterID != null) {
                if (!this.converterID.equals(other.converterID)) {
                    return false;
                }
            } else if (other.converterID != null) {
                return false;
            }

            if (this.baseReq != null) {
                if (!this.baseReq.equals(other.baseReq)) {
                    return false;
                }
            } else if (other.baseReq != null) {
                return false;
            }

            return true;
        }
    }

    /**
     * A null list and a null baseReq both add 0, so a request with both unset hashes to 0.
     */
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.converterID != null ? this.converterID.hashCode() : 0);
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
