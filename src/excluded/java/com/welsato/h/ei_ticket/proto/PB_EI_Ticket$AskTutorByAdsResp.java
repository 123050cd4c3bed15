package com.welsato.h.ei_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response holding chatID and solutionID. Equality covers every field, including baseResp.
 */
@RpcKeep
public final class PB_EI_Ticket$AskTutorByAdsResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    
    @RpcFieldTag(id = 1)
    public long chatID;
    
    @RpcFieldTag(id = 2)
    public long solutionID;
    
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    
    public PB_EI_Ticket$AskTutorByAdsResp() {
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_Ticket$AskTutorByAdsResp)) {
            // o is never this at this point, so Object.equals returns false, and it also returns
            // false for null.
            return super.equals(o);
        } else {
            PB_EI_Ticket$AskTutorByAdsResp other = (PB_EI_Ticket$AskTutorByAdsResp) o;
            if (this.chatID != other.chatID) {
                return false;
            } else if (this.solutionID != other.solutionID) {
                return false;
            } else {
                PB_Base$BaseResp baseResp = this.baseResp;
                PB_Base$BaseResp otherBaseResp = other.baseResp;
                return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
            }
        }
    }
    
    @Override
    public int hashCode() {
        int result = 0;
        // Each long is folded to 32 bits, so values whose high and low halves are swapped collide.
        // For example, 0x1_0000_0002 and 0x2_0000_0001 both give 3.
        result = result * 31 + (int) (this.chatID ^ this.chatID >>> 32);
        result = result * 31 + (int) (this.solutionID ^ this.solutionID >>> 32);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
