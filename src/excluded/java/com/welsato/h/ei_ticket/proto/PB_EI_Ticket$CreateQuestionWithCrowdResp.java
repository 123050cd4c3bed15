package com.welsato.h.ei_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response with the question and solution ids in both numeric and String form, plus an image.
 */
@RpcKeep
public final class PB_EI_Ticket$CreateQuestionWithCrowdResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    
    @RpcFieldTag(id = 1)
    public long questionID;
    
    @RpcFieldTag(id = 2)
    public long solutionID;
    
    /**
     * The String ids are compared separately from the numeric ones. Nothing here keeps
     * questionIDStr in step with questionID, so two objects with matching numbers can still be
     * unequal.
     */
    @RpcFieldTag(id = 3)
    public String questionIDStr;
    
    @RpcFieldTag(id = 4)
    public String solutionIDStr;
    
    @RpcFieldTag(id = 5)
    public Model_Common$Image image;
    
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    
    public PB_EI_Ticket$CreateQuestionWithCrowdResp() {
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares image and baseResp.
        return super.clone();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_Ticket$CreateQuestionWithCrowdResp)) {
            return super.equals(o);
        } else {
            PB_EI_Ticket$CreateQuestionWithCrowdResp other = (PB_EI_Ticket$CreateQuestionWithCrowdResp) o;
            if (this.questionID != other.questionID) {
                return false;
            } else if (this.solutionID != other.solutionID) {
                return false;
            } else {
                // One pair of locals is reused for both String id fields. Each check counts null
                // on both sides as equal.
                String value = this.questionIDStr;
                String otherValue = other.questionIDStr;
                if (value == null) {
                    if (otherValue != null) {
                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    return false;
                }
                value = this.solutionIDStr;
                otherValue = other.solutionIDStr;
                if (value == null) {
                    if (otherValue != null) {
                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    return false;
                }
                // Image equality is left to Model_Common$Image.equals, and a null image equals
                // only another null image.
                Model_Common$Image image = this.image;
                Model_Common$Image otherImage = other.image;
                if (image == null) {
                    if (otherImage != null) {
                        return false;
                    }
                } else if (!image.equals(otherImage)) {
                    return false;
                }
                PB_Base$BaseResp baseResp = this.baseResp;
                PB_Base$BaseResp otherBaseResp = other.baseResp;
                return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
            }
        }
    }
    
    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (int) (this.questionID ^ this.questionID >>> 32);
        result = result * 31 + (int) (this.solutionID ^ this.solutionID >>> 32);
        result = result * 31 + (this.questionIDStr != null ? this.questionIDStr.hashCode() : 0);
        result = result * 31 + (this.solutionIDStr != null ? this.solutionIDStr.hashCode() : 0);
        result = result * 31 + (this.image != null ? this.image.hashCode() : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
