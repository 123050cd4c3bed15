package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_QUESTION$GetNewAnswersReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 2)
    public int limit;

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
        } else if (!(o instanceof PB_QUESTION$GetNewAnswersReq)) {
            return super.equals(o);
        } else {
            PB_QUESTION$GetNewAnswersReq other = (PB_QUESTION$GetNewAnswersReq)o;
            // Compared as plain ints, so 0, the value of an unassigned field, differs from any
            // other limit.
            if (this.limit != other.limit) {
                return false;
            } else {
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
    }

    @Override
    public int hashCode() {
        int code = 0;
        // The int enters the hash unchanged. For example, limit 20 with a null baseReq gives 20 *
        // 31 = 620.
        code = code * 31 + this.limit;
        code = code * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return code;
    }
}
