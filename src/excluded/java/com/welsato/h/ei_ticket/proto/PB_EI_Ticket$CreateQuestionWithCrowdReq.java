package com.welsato.h.ei_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Request to create a question from an image sent as a Base64 string. It also carries ts,
 * knowledge, grade and subject codes, focus and example flags, and a user rotation.
 */
@RpcKeep
public final class PB_EI_Ticket$CreateQuestionWithCrowdReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    
    /**
     * May be null. A null image equals only another null image and contributes 0 to hashCode.
     */
    @RpcFieldTag(id = 1)
    public String imageBase64;
    
    @RpcFieldTag(id = 2)
    public long ts;
    
    @RpcFieldTag(
        id = 3, tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Long> knowledgeKey;
    
    @RpcFieldTag(id = 4)
    public long gradeKey;
    
    @RpcFieldTag(id = 5)
    public int mainSubject;
    
    @RpcFieldTag(id = 6)
    public int subSubject;
    
    @RpcFieldTag(id = 7)
    public boolean isFocus;
    
    /**
     * Taken as sent. No range is enforced here, so 90 and 450 compare unequal.
     */
    @RpcFieldTag(id = 8)
    public int userRotateDegree;
    
    @RpcFieldTag(id = 9)
    public boolean isExample;
    
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    
    public PB_EI_Ticket$CreateQuestionWithCrowdReq() {
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy. Strings are immutable, so only the shared knowledgeKey list and baseReq
        // can be observed through both objects.
        return super.clone();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_Ticket$CreateQuestionWithCrowdReq)) {
            return super.equals(o);
        } else {
            PB_EI_Ticket$CreateQuestionWithCrowdReq other = (PB_EI_Ticket$CreateQuestionWithCrowdReq) o;
            // Compares the whole encoded image, so the cost of equals grows with the image size.
            String imageBase64 = this.imageBase64;
            String otherImageBase64 = other.imageBase64;
            if (imageBase64 == null) {
                if (otherImageBase64 != null) {
                    return false;
                }
            } else if (!imageBase64.equals(otherImageBase64)) {
                return false;
            }
            if (this.ts != other.ts) {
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
                } else if (this.isFocus != other.isFocus) {
                    return false;
                } else if (this.userRotateDegree != other.userRotateDegree) {
                    return false;
                } else if (this.isExample != other.isExample) {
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
        // String caches its hash after the first call, so repeated hashCode calls on the same
        // instance do not rescan the image.
        result = result * 31 + (this.imageBase64 != null ? this.imageBase64.hashCode() : 0);
        result = result * 31 + (int) (this.ts ^ this.ts >>> 32);
        result = result * 31 + (this.knowledgeKey != null ? this.knowledgeKey.hashCode() : 0);
        result = result * 31 + (int) (this.gradeKey ^ this.gradeKey >>> 32);
        result = result * 31 + this.mainSubject;
        result = result * 31 + this.subSubject;
        result = result * 31 + (this.isFocus ? 1 : 0);
        result = result * 31 + this.userRotateDegree;
        result = result * 31 + (this.isExample ? 1 : 0);
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
