package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_QUESTION$GetDemoQuestionReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_QUESTION$GetDemoQuestionReq)) {
            // For null or another type this falls through to Object.equals, an identity check that
            // is already false here.
            return super.equals(o);
        } else {
            PB_QUESTION$GetDemoQuestionReq other = (PB_QUESTION$GetDemoQuestionReq)o;
            if (this.baseReq != null) {
                if (!this.baseReq.equals(other.baseReq)) {
                    return false;
                }
            } else if (other.baseReq != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // The zero seed makes the result just baseReq's hash, or 0 when baseReq is null, which
        // agrees with equals.
        int code = 0;
        return code * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
    }
}
