package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_QUESTION$GetQuestionCountResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public long count;

    /**
     * Holds boxed Long values. A null list and an empty list are treated as different by both
     * equals and hashCode.
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
    public List<Long> countList;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_QUESTION$GetQuestionCountResp)) {
            return super.equals(o);
        } else {
            PB_QUESTION$GetQuestionCountResp other = (PB_QUESTION$GetQuestionCountResp)o;
            // count must match before the list and baseResp are compared.
            if (this.count != other.count) {
                return false;
            } else {
                if (this.countList != null) {
                    if (!this.countList.equals(other.countList)) {
                        return false;
                    }
                } else if (other.countList != null) {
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
        // Folding the halves maps count -1 to 0, the same as count 0. Here 0xFFFFFFFFFFFFFFFF ^
        // 0xFFFFFFFF = 0xFFFFFFFF00000000, whose low 32 bits are 0.
        code = code * 31 + (int)(this.count ^ this.count >>> 32);
        // List.hashCode uses each Long's own fold and weighs elements by position, so reordering
        // the list changes the result.
        code = code * 31 + (this.countList != null ? this.countList.hashCode() : 0);
        code = code * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return code;
    }
}
