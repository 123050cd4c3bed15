package com.welsato.h.pb_i_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response with one int status. Equality needs both the status and baseResp to match.
 */
@RpcKeep
public final class pb_i_web$GetWebQuestionConfResp implements Serializable ,Cloneable {

    @RpcFieldTag(id = 1)
    public int gauthAIStatus;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    private static final long serialVersionUID = 0L;

    /**
     * Shallow copy: baseResp is shared with the clone.
     */
    public Object clone() throws CloneNotSupportedException{
        return super.clone();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof pb_i_web$GetWebQuestionConfResp)) {
            return super.equals(obj);
        } else {
            pb_i_web$GetWebQuestionConfResp other = (pb_i_web$GetWebQuestionConfResp)obj;

            if (this.gauthAIStatus != other.gauthAIStatus) {
                return false;
            } else if((this.baseResp == null) ? (other.baseResp != null): (!this.baseResp.equals(other.baseResp))) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        int result = 0;
        // Status 1 with a null baseResp gives 31 * 1 = 31. Large values wrap on int overflow
        // without error.
        result = 31 * result + this.gauthAIStatus;
        result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
