package com.welsato.h.pb_i_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request for question content. All six fields feed equals and hashCode, in matching order.
 */
@RpcKeep
public final class pb_i_web$GetWebQuestionContentReq implements Serializable ,Cloneable {

    @RpcFieldTag(id = 1)
    public String questionID;

    /**
     * Primitive fields default to 0 and false, so an unset field equals one set explicitly to 0 or
     * false.
     */
    @RpcFieldTag(id = 2)
    public int scene;

    @RpcFieldTag(id = 3)
    public boolean emptyReplace;

    @RpcFieldTag(id = 4)
    public boolean onlyGetQuestionInfo;

    @RpcFieldTag(id = 5)
    public String requestID;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    private static final long serialVersionUID = 0L;

    /**
     * Shallow copy: baseReq is shared with the clone.
     */
    public Object clone() throws CloneNotSupportedException{
        return super.clone();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof pb_i_web$GetWebQuestionContentReq)) {
            return super.equals(obj);
        } else {
            pb_i_web$GetWebQuestionContentReq other = (pb_i_web$GetWebQuestionContentReq)obj;

            // Null equals null, but null never equals a set string.
            if ((this.questionID == null) ? (other.questionID != null) : (!this.questionID.equals(other.questionID))) {
                return false;
            } else if (this.scene != other.scene) {
                return false;
            } else if (this.emptyReplace != other.emptyReplace) {
                return false;
            } else if (this.onlyGetQuestionInfo != other.onlyGetQuestionInfo) {
                return false;
            } else if ((this.requestID == null) ? (other.requestID != null) : (!this.requestID.equals(other.requestID))) {
                return false;
            } else if((this.baseReq == null) ? (other.baseReq != null): (!this.baseReq.equals(other.baseReq))) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        int result = 0;
        result = 31 * result + (this.questionID != null ? this.questionID.hashCode() : 0);
        result = 31 * result + this.scene;
        // Booleans add 1 for true and 0 for false. With only emptyReplace true and everything else
        // null or 0, the result is 31^3 = 29791.
        result = 31 * result + (this.emptyReplace ? 1 : 0);
        result = 31 * result + (this.onlyGetQuestionInfo ? 1 : 0);
        result = 31 * result + (this.requestID != null ? this.requestID.hashCode() : 0);
        result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
