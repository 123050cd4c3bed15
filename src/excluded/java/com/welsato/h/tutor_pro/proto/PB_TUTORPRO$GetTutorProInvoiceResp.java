package com.welsato.h.tutor_pro.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * Charge breakdown made of one baseStage plus any number of additionalStage entries, each a
 * TutorProChargeDetail.
 */
@RpcKeep
public final class PB_TUTORPRO$GetTutorProInvoiceResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public PB_TUTORPRO$TutorProChargeDetail baseStage;
    /**
     * This repeated field can be null as well as empty, and equals treats a null list and an empty
     * list as different.
     */
    @RpcFieldTag(
        id = 2,
        tag = RpcFieldTag.Tag.REPEATED
    )
    public List<PB_TUTORPRO$TutorProChargeDetail> additionalStage;
    @RpcFieldTag(
        id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_TUTORPRO$GetTutorProInvoiceResp() {
    }

    /**
     * Shallow copy: both the list and its elements are shared, so adding to additionalStage on the
     * clone also changes the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_TUTORPRO$GetTutorProInvoiceResp)) {
            return super.equals(other);
        } else {
            PB_TUTORPRO$GetTutorProInvoiceResp another = (PB_TUTORPRO$GetTutorProInvoiceResp)other;
            PB_TUTORPRO$TutorProChargeDetail baseStage = this.baseStage;
            if (baseStage != null) {
                if (!baseStage.equals(another.baseStage)) {
                    return false;
                }
            } else if (another.baseStage != null) {
                return false;
            }

            List<PB_TUTORPRO$TutorProChargeDetail> additionalStage = this.additionalStage;
            if (additionalStage != null) {
                // List.equals is order-sensitive, so the same stages in a different order make the
                // responses unequal.
                if (!additionalStage.equals(another.additionalStage)) {
                    return false;
                }
            } else if (another.additionalStage != null) {
                return false;
            }

            PB_Base$BaseResp baseResp = this.baseResp;
            if (baseResp != null) {
                if (!baseResp.equals(another.baseResp)) {
                    return false;
                }
            } else if (another.baseResp != null) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        int result = 0;
        int nullHash = 0;
        result = result * 31 + (this.baseStage != null ? this.baseStage.hashCode() : 0);
        // List.hashCode combines element hashes in order, which is consistent with the ordered
        // comparison in equals.
        result = result * 31 + (this.additionalStage != null ? this.additionalStage.hashCode() : 0);
        // nullHash is 0, the same value used as a literal for the other null fields.
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : nullHash);
        return result;
    }
}
