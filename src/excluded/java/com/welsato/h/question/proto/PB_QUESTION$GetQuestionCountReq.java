package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_QUESTION$GetQuestionCountReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    /**
     * Holds boxed Integer values, which List.equals compares by value and in order.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Integer> countTypeList;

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
        } else if (!(o instanceof PB_QUESTION$GetQuestionCountReq)) {
            return super.equals(o);
        } else {
            PB_QUESTION$GetQuestionCountReq other = (PB_QUESTION$GetQuestionCountReq)o;
            // A null list differs from an empty one, and [1, 2] differs from [2, 1].
            if (this.countTypeList != null) {
                if (!this.countTypeList.equals(other.countTypeList)) {
                    return false;
                }
            } else if (other.countTypeList != null) {
                return false;
            }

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
        int code = 0;
        // A null list contributes 0, while an empty list contributes 1 through List.hashCode, so
        // the two cases also hash differently.
        code = code * 31 + (this.countTypeList != null ? this.countTypeList.hashCode() : 0);
        code = code * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return code;
    }
}
