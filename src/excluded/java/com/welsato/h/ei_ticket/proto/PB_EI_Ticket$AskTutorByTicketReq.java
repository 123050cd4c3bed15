package com.welsato.h.ei_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Request to ask a tutor using a ticket. Besides the ids it carries a trial flag, knowledge keys,
 * and grade and subject codes.
 */
@RpcKeep
public final class PB_EI_Ticket$AskTutorByTicketReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    
    @RpcFieldTag(id = 1)
    public long questionId;
    
    @RpcFieldTag(id = 2)
    public long ts;
    
    @RpcFieldTag(id = 3)
    public boolean isTrial;
    
    /**
     * The repeated field is held as a list that may be null. equals treats null as different from
     * an empty list, and hashCode gives 0 for null but 1 for an empty list.
     */
    @RpcFieldTag(
        id = 4, tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Long> knowledgeKey;
    
    @RpcFieldTag(id = 5)
    public long gradeKey;
    
    @RpcFieldTag(id = 6)
    public int mainSubject;
    
    @RpcFieldTag(id = 7)
    public int subSubject;
    
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    
    public PB_EI_Ticket$AskTutorByTicketReq() {
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares the knowledgeKey list and baseReq, so editing the list
        // through one object shows in the other.
        return super.clone();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_Ticket$AskTutorByTicketReq)) {
            return super.equals(o);
        } else {
            PB_EI_Ticket$AskTutorByTicketReq other = (PB_EI_Ticket$AskTutorByTicketReq) o;
            if (this.questionId != other.questionId) {
                return false;
            } else if (this.ts != other.ts) {
                return false;
            } else if (this.isTrial != other.isTrial) {
                return false;
            } else {
                List<Long> knowledgeKey = this.knowledgeKey;
                List<Long> otherKnowledgeKey = other.knowledgeKey;
                if (knowledgeKey == null) {
                    if (otherKnowledgeKey != null) {
                        return false;
                    }
                } else if (!knowledgeKey.equals(otherKnowledgeKey)) {
                    return false;
                }
                if (this.gradeKey != other.gradeKey) {
                    return false;
                } else if (this.mainSubject != other.mainSubject) {
                    return false;
                } else if (this.subSubject != other.subSubject) {
                    return false;
                } else {
                    PB_Base$BaseReq baseReq = this.baseReq;
                    PB_Base$BaseReq otherBaseReq = other.baseReq;
                    return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
                }
            }
        }
    }
    
    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (int) (this.questionId ^ this.questionId >>> 32);
        result = result * 31 + (int) (this.ts ^ this.ts >>> 32);
        // Booleans add 1 or 0 rather than Boolean.hashCode's 1231 or 1237. Either choice keeps
        // hashCode consistent with equals.
        result = result * 31 + (this.isTrial ? 1 : 0);
        result = result * 31 + (this.knowledgeKey != null ? this.knowledgeKey.hashCode() : 0);
        result = result * 31 + (int) (this.gradeKey ^ this.gradeKey >>> 32);
        result = result * 31 + this.mainSubject;
        result = result * 31 + this.subSubject;
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
