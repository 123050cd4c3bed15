package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_QUESTION$GetDemoQuestionResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public Model_Common$Image image;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // This is a shallow copy: image and baseResp are shared with the original, not duplicated.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_QUESTION$GetDemoQuestionResp)) {
            // Null or another type reaches Object.equals, which compares identity and so returns
            // false here.
            return super.equals(o);
        } else {
            PB_QUESTION$GetDemoQuestionResp other = (PB_QUESTION$GetDemoQuestionResp)o;
            if (this.image != null) {
                if (!this.image.equals(other.image)) {
                    return false;
                }
            } else if (other.image != null) {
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

    @Override
    public int hashCode() {
        // Mixes image and then baseResp with a factor of 31, so swapping the two values generally
        // changes the hash. A null field counts as 0.
        int code = 0;
        code = code * 31 + (this.image != null ? this.image.hashCode() : 0);
        code = code * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return code;
    }
}
