package com.welsato.h.pb_i_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request holding one question ID. Both fields feed equals and hashCode, so a new field has to be
 * added to both.
 */
@RpcKeep
public final class pb_i_web$GetWebGauthAIAddConfReq implements Serializable ,Cloneable {

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(id = 1)
    public String questionID;

    private static final long serialVersionUID = 0L;

    /**
     * Shallow copy: the clone shares the same baseReq object with the original.
     */
    public Object clone() throws CloneNotSupportedException{
        return super.clone();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof pb_i_web$GetWebGauthAIAddConfReq)) {
            // The superclass is Object, whose equals is identity. Identity was already checked
            // above, so any other type compares unequal.
            return super.equals(obj);
        } else {
            pb_i_web$GetWebGauthAIAddConfReq other = (pb_i_web$GetWebGauthAIAddConfReq)obj;

            if ((this.questionID == null) ? (other.questionID != null) : (!this.questionID.equals(other.questionID))) {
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
        // A null field adds 0, so a request with both fields null hashes to 0.
        result = 31 * result + (this.questionID != null ? this.questionID.hashCode() : 0);
        result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
