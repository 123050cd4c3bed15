package com.welsato.h.ei_lingo.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request message. solutionID is a long here; HighLightLingoV2Req carries solutionID as a String.
 */
@RpcKeep
public final class PB_EI_LINGO$HighLightLingoReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(id = 1)
    public long solutionID;

    @RpcFieldTag(id = 2)
    public String text;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: baseReq is shared with the clone.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_EI_LINGO$HighLightLingoReq)) {
            return super.equals(o);
        }
        PB_EI_LINGO$HighLightLingoReq req = (PB_EI_LINGO$HighLightLingoReq) o;
        if (this.solutionID != req.solutionID) {
            return false;
        }
        String text = this.text;
        if (text == null ? req.text != null : !text.equals(req.text)) {
            return false;
        }
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = req.baseReq;
        return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
    }

    @Override
    public int hashCode() {
        long solutionID = this.solutionID;
        // Folds the long as Long.hashCode does. For 0x0000000100000005 the halves 1 and 5 give 1 ^
        // 5 = 4. The seed is 0, so "+ 0" adds nothing.
        int afterSolutionId = (((int) (solutionID ^ (solutionID >>> 32))) + 0) * 31;
        String text = this.text;
        int afterText = (afterSolutionId + (text != null ? text.hashCode() : 0)) * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        return afterText + (baseReq != null ? baseReq.hashCode() : 0);
    }
}
