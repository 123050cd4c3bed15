package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Response whose equals and hashCode walk the fields in tag-id order 1 to 8, then baseResp. A new
 * field must be added to both methods.
 */
@RpcKeep
public final class PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV2Resp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 7)
    public String benefitText;
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<PB_EI_COMMERCE_PLUS$PlusInfoV2> plusInfoList;
    @RpcFieldTag(id = 6)
    public long pointsExchangeAnswerCardRemainWeek;
    @RpcFieldTag(id = 5)
    public long pointsExchangeTicketRemainWeek;
    @RpcFieldTag(id = 3)
    public long remainAnswerCard;
    @RpcFieldTag(id = 8)
    public long remainGauthAiPro;
    @RpcFieldTag(id = 4)
    public long remainPoints;
    @RpcFieldTag(id = 2)
    public long remainTicket;

    public boolean equals(Object that) {
        if(that == this) {
            return true;
        } else if(!(that instanceof PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV2Resp)) {
            // Identity fallback from Object, which has already failed, so this returns false.
            return super.equals(that);
        } else {
            PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV2Resp thatObj = (PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV2Resp)that;
            // Order-sensitive List comparison. A null list and an empty list are unequal.
            if(this.plusInfoList != null) {
                if(!this.plusInfoList.equals(thatObj.plusInfoList)) {
                    return false;
                }
            } else if(thatObj.plusInfoList != null) {
                return false;
            }

            if(this.remainTicket != thatObj.remainTicket) {
                return false;
            } else if(this.remainAnswerCard != thatObj.remainAnswerCard) {
                return false;
            } else if(this.remainPoints != thatObj.remainPoints) {
                return false;
            } else if(this.pointsExchangeTicketRemainWeek != thatObj.pointsExchangeTicketRemainWeek) {
                return false;
            } else if(this.pointsExchangeAnswerCardRemainWeek != thatObj.pointsExchangeAnswerCardRemainWeek) {
                return false;
            } else {
                // Exact, case-sensitive String comparison; null matches only null.
                if(this.benefitText != null) {
                    if(!this.benefitText.equals(thatObj.benefitText)) {
                        return false;
                    }
                } else if(thatObj.benefitText != null) {
                    return false;
                }

                if(this.remainGauthAiPro != thatObj.remainGauthAiPro) {
                    return false;
                } else {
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
    }

    public int hashCode() {
        int result = 0;
        // A null list contributes 0 and an empty list 1, matching equals treating them as
        // different.
        result = result * 31 + (this.plusInfoList != null?this.plusInfoList.hashCode():0);
        // Long folded as in Long.hashCode. For example, 0x1_0000_0000L becomes 1.
        result = result * 31 + (int)(this.remainTicket ^ this.remainTicket >>> 32);
        result = result * 31 + (int)(this.remainAnswerCard ^ this.remainAnswerCard >>> 32);
        result = result * 31 + (int)(this.remainPoints ^ this.remainPoints >>> 32);
        result = result * 31 + (int)(this.pointsExchangeTicketRemainWeek ^ this.pointsExchangeTicketRemainWeek >>> 32);
        result = result * 31 + (int)(this.pointsExchangeAnswerCardRemainWeek ^ this.pointsExchangeAnswerCardRemainWeek >>> 32);
        result = result * 31 + (this.benefitText != null?this.benefitText.hashCode():0);
        result = result * 31 + (int)(this.remainGauthAiPro ^ this.remainGauthAiPro >>> 32);
        result = result * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
        return result;
    }

    /**
     * Shallow copy: plusInfoList and baseResp are shared, so editing the list through either
     * object affects both.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
