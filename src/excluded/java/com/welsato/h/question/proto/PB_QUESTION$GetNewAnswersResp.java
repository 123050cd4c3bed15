package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_QUESTION$GetNewAnswersResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public long count;

    @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_QUESTION$QuestionSolutionLite> questionSolutions;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // This is a shallow copy that shares questionSolutions, so adding to the copy's list also
        // changes the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_QUESTION$GetNewAnswersResp)) {
            return super.equals(o);
        } else {
            PB_QUESTION$GetNewAnswersResp other = (PB_QUESTION$GetNewAnswersResp)o;
            if (this.count != other.count) {
                return false;
            } else {
                // A null list matches only null, and an empty list is not equal to null. Two lists
                // with the same elements in a different order are unequal.
                if (this.questionSolutions != null) {
                    if (!this.questionSolutions.equals(other.questionSolutions)) {
                        return false;
                    }
                } else if (other.questionSolutions != null) {
                    return false;
                }

                if (this.baseResp != null) {
                    if (!this.baseResp.equals(other.baseResp)) {
                        return false;
                    }
                } else if (other.baseResp != null) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int code = 0;
        // For a count below 2^32 the high half is zero, so the fold leaves it unchanged. For
        // example, count 5 with both other fields null gives 5 * 31 * 31 = 4805.
        code = code * 31 + (int)(this.count ^ this.count >>> 32);
        code = code * 31 + (this.questionSolutions != null ? this.questionSolutions.hashCode() : 0);
        code = code * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return code;
    }
}
