package com.welsato.h.pb_i_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response with an int status. Equality needs both the status and baseResp to match.
 */
@RpcKeep
public final class pb_i_web$GetWebGauthAIAddConfResp implements Serializable ,Cloneable {

    @RpcFieldTag(id = 1)
    public int webGauthAIAddStatus;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * Kept fixed. Changing it makes instances serialized under the old value fail to deserialize.
     */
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
        } else if (!(obj instanceof pb_i_web$GetWebGauthAIAddConfResp)) {
            return super.equals(obj);
        } else {
            pb_i_web$GetWebGauthAIAddConfResp other = (pb_i_web$GetWebGauthAIAddConfResp)obj;

            if (this.webGauthAIAddStatus != other.webGauthAIAddStatus) {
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
        // The int is added as is. Status 2 with a null baseResp gives 31 * 2 = 62.
        result = 31 * result + this.webGauthAIAddStatus;
        result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
