package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response message whose fields are all public and mutable. hashCode reads every field, so an
 * instance used as a hash key must not be changed while it is stored.
 */
@RpcKeep
public final class PB_EI_COMMERCE_PLUS$GetPlusWeekReportResp implements Serializable, Cloneable {
    /**
     * Fixed at 0. Changing it makes instances serialized earlier fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 6)
    public long askTutorHasAnswerCntLastWeek;
    @RpcFieldTag(id = 12)
    public long dataEndTimeSec;
    @RpcFieldTag(id = 11)
    public long dataStartTimeSec;
    @RpcFieldTag(id = 2)
    public long getPointCntLastWeek;
    @RpcFieldTag(id = 3)
    public long getPointCntTotal;
    @RpcFieldTag(id = 7)
    public long goodFeedbackUserCntLastWeek;
    @RpcFieldTag(id = 8)
    public long newItemCntLastWeek;
    @RpcFieldTag(id = 9)
    public long plusItemCntTotal;
    @RpcFieldTag(id = 5)
    public long userAskTutorCntLastWeek;
    @RpcFieldTag(id = 4)
    public long userSearchHasAnswerCntLastWeek;
    @RpcFieldTag(id = 1)
    public int weekType;
    @RpcFieldTag(id = 10)
    public long allUserSearchHasAnswerCntLastWeek;

    /**
     * Compares every field in ascending tag-id order, with baseResp (id 255) last. A field added
     * here must also be added to hashCode, or equal objects could hash differently.
     */
    public boolean equals(Object that) {
        if(that == this) {
            return true;
        } else if(!(that instanceof PB_EI_COMMERCE_PLUS$GetPlusWeekReportResp)) {
            // The superclass is Object, so this is an identity check, and identity already failed
            // above. Any other type, including null, therefore yields false.
            return super.equals(that);
        } else {
            PB_EI_COMMERCE_PLUS$GetPlusWeekReportResp thatObj = (PB_EI_COMMERCE_PLUS$GetPlusWeekReportResp)that;
            if(this.weekType != thatObj.weekType) {
                return false;
            } else if(this.getPointCntLastWeek != thatObj.getPointCntLastWeek) {
                return false;
            } else if(this.getPointCntTotal != thatObj.getPointCntTotal) {
                return false;
            } else if(this.userSearchHasAnswerCntLastWeek != thatObj.userSearchHasAnswerCntLastWeek) {
                return false;
            } else if(this.userAskTutorCntLastWeek != thatObj.userAskTutorCntLastWeek) {
                return false;
            } else if(this.askTutorHasAnswerCntLastWeek != thatObj.askTutorHasAnswerCntLastWeek) {
                return false;
            } else if(this.goodFeedbackUserCntLastWeek != thatObj.goodFeedbackUserCntLastWeek) {
                return false;
            } else if(this.newItemCntLastWeek != thatObj.newItemCntLastWeek) {
                return false;
            } else if(this.plusItemCntTotal != thatObj.plusItemCntTotal) {
                return false;
            } else if(this.allUserSearchHasAnswerCntLastWeek != thatObj.allUserSearchHasAnswerCntLastWeek) {
                return false;
            } else if(this.dataStartTimeSec != thatObj.dataStartTimeSec) {
                return false;
            } else if(this.dataEndTimeSec != thatObj.dataEndTimeSec) {
                return false;
            } else {
                // Two null baseResp values count as equal; null against non-null does not.
                if(this.baseResp != null) {
                    if(!this.baseResp.equals(thatObj.baseResp)) {
                        return false;
                    }
                } else if(thatObj.baseResp != null) {
                    return false;
                }

                return true;
            }
        }
    }

    public int hashCode() {
        int result = 0;
        result = result * 31 + this.weekType;
        // Folds the long into an int the same way Long.hashCode does, since >>> binds tighter than
        // ^. For example, 0x1_0000_0000L xor 1 gives 0x1_0000_0001L, which truncates to 1.
        result = result * 31 + (int)(this.getPointCntLastWeek ^ this.getPointCntLastWeek >>> 32);
        result = result * 31 + (int)(this.getPointCntTotal ^ this.getPointCntTotal >>> 32);
        result = result * 31 + (int)(this.userSearchHasAnswerCntLastWeek ^ this.userSearchHasAnswerCntLastWeek >>> 32);
        result = result * 31 + (int)(this.userAskTutorCntLastWeek ^ this.userAskTutorCntLastWeek >>> 32);
        result = result * 31 + (int)(this.askTutorHasAnswerCntLastWeek ^ this.askTutorHasAnswerCntLastWeek >>> 32);
        result = result * 31 + (int)(this.goodFeedbackUserCntLastWeek ^ this.goodFeedbackUserCntLastWeek >>> 32);
        result = result * 31 + (int)(this.newItemCntLastWeek ^ this.newItemCntLastWeek >>> 32);
        result = result * 31 + (int)(this.plusItemCntTotal ^ this.plusItemCntTotal >>> 32);
        result = result * 31 + (int)(this.allUserSearchHasAnswerCntLastWeek ^ this.allUserSearchHasAnswerCntLastWeek >>> 32);
        result = result * 31 + (int)(this.dataStartTimeSec ^ this.dataStartTimeSec >>> 32);
        result = result * 31 + (int)(this.dataEndTimeSec ^ this.dataEndTimeSec >>> 32);
        result = result * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
        return result;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same baseResp object.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
