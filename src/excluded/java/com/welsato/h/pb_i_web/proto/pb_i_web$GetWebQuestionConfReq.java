package com.welsato.h.pb_i_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request whose eight fields all take part in equals and hashCode, visited in the same order in
 * both.
 */
@RpcKeep
public final class pb_i_web$GetWebQuestionConfReq implements Serializable ,Cloneable {

    @RpcFieldTag(id = 1)
    public Model_Common$Image uri;

    @RpcFieldTag(id = 2)
    public String url;

    @RpcFieldTag(id = 3)
    public String text;

    @RpcFieldTag(id = 4)
    public String questionID;

    @RpcFieldTag(id = 5)
    public String originSEOUrl;

    /**
     * Tag 6 is not used here. Ids 1 to 5, 7, 8 and 255 are taken, so a new field needs a different
     * id.
     */
    @RpcFieldTag(id = 7)
    public String solutionID;

    @RpcFieldTag(id = 8)
    public String itemID;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    private static final long serialVersionUID = 0L;

    /**
     * Shallow copy: uri and baseReq stay shared between the original and the clone.
     */
    public Object clone() throws CloneNotSupportedException{
        return super.clone();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof pb_i_web$GetWebQuestionConfReq)) {
            // Object.equals is identity, and identity was already tested, so an object of another
            // type is never equal.
            return super.equals(obj);
        } else {
            pb_i_web$GetWebQuestionConfReq other = (pb_i_web$GetWebQuestionConfReq)obj;

            // Two null values count as equal, and a null value never equals a set one. Non-null
            // uri values are compared by their own equals.
            if ((this.uri == null) ? (other.uri != null) : (!this.uri.equals(other.uri))) {
                return false;
            } else if ((this.url == null) ? (other.url != null) : (!this.url.equals(other.url))) {
                return false;
            } else if ((this.text == null) ? (other.text != null) : (!this.text.equals(other.text))) {
                return false;
            } else if ((this.questionID == null) ? (other.questionID != null) : (!this.questionID.equals(other.questionID))) {
                return false;
            } else if ((this.originSEOUrl == null) ? (other.originSEOUrl != null) : (!this.originSEOUrl.equals(other.originSEOUrl))) {
                return false;
            } else if ((this.solutionID == null) ? (other.solutionID != null) : (!this.solutionID.equals(other.solutionID))) {
                return false;
            } else if ((this.itemID == null) ? (other.itemID != null) : (!this.itemID.equals(other.itemID))) {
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
        // Each null field adds 0 before the next multiplication by 31, so an all-null request
        // hashes to 0.
        result = 31 * result + (this.uri != null ? this.uri.hashCode() : 0);
        result = 31 * result + (this.url != null ? this.url.hashCode() : 0);
        result = 31 * result + (this.text != null ? this.text.hashCode() : 0);
        result = 31 * result + (this.questionID != null ? this.questionID.hashCode() : 0);
        result = 31 * result + (this.originSEOUrl != null ? this.originSEOUrl.hashCode() : 0);
        result = 31 * result + (this.solutionID != null ? this.solutionID.hashCode() : 0);
        result = 31 * result + (this.itemID != null ? this.itemID.hashCode() : 0);
        result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
