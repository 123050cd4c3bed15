package com.welsato.h.ei_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request to ask a tutor by ads, carrying a question id and ts. The fields are public and mutable,
 * so changing one after the object is put in a hash set or used as a map key changes hashCode and
 * the entry can no longer be found.
 */
@RpcKeep
public final class PB_EI_Ticket$AskTutorByAdsReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    
    @RpcFieldTag(id = 1)
    public long questionId;
    
    @RpcFieldTag(id = 2)
    public long ts;
    
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    
    public PB_EI_Ticket$AskTutorByAdsReq() {
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so the clone shares the same baseReq instance.
        return super.clone();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_Ticket$AskTutorByAdsReq)) {
            return super.equals(o);
        } else {
            PB_EI_Ticket$AskTutorByAdsReq other = (PB_EI_Ticket$AskTutorByAdsReq) o;
            if (this.questionId != other.questionId) {
                return false;
            } else if (this.ts != other.ts) {
                return false;
            } else {
                PB_Base$BaseReq baseReq = this.baseReq;
                PB_Base$BaseReq otherBaseReq = other.baseReq;
                return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
            }
        }
    }
    
    @Override
    public int hashCode() {
        int result = 0;
        // Folds the long into an int the same way Long.hashCode does. For example, 0x1_0000_0005
        // gives 5 ^ 1 = 4.
        result = result * 31 + (int) (this.questionId ^ this.questionId >>> 32);
        result = result * 31 + (int) (this.ts ^ this.ts >>> 32);
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
