package com.welsato.h.ei_chat.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request that names a chat by question and solution IDs. Tag ids run 1 to 3, and BaseReq is set
 * apart at 255.
 */
@RpcKeep
public final class PB_EI_CHAT$ClearChatReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @NameAlias("ChatBackground")
    @RpcFieldTag(id = 1)
    public int chatBackground;

    @NameAlias("QuestionID")
    @RpcFieldTag(id = 2)
    public String questionID;

    @NameAlias("SolutionID")
    @RpcFieldTag(id = 3)
    public String solutionID;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    /**
     * Shallow copy: the clone shares the same baseReq instance.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * A null string field equals only null. baseReq is compared through its own equals.
     */
    public boolean equals(Object obj) {
        boolean bool;
        if (obj == this)
            return true;
        if (!(obj instanceof PB_EI_CHAT$ClearChatReq))
            return super.equals(obj);
        PB_EI_CHAT$ClearChatReq other = (PB_EI_CHAT$ClearChatReq) obj;
        if (this.chatBackground != other.chatBackground)
            return false;
        if (this.questionID != null) {
            bool = this.questionID.equals(other.questionID);
        } else {
            bool = other.questionID == null;
        }
        if (!bool)
            return false;
        if (this.solutionID != null) {
            bool = this.solutionID.equals(other.solutionID);
        } else {
            bool = other.solutionID == null;
        }
        if (!bool)
            return false;
        if (this.baseReq != null) {
            bool = this.baseReq.equals(other.baseReq);
        } else {
            bool = other.baseReq == null;
        }
        return bool;
    }

    /**
     * Folds the fields with multiplier 31, counting null as 0. Example: chatBackground 2 with
     * everything else null gives ((2*31)*31)*31 = 59582.
     */
    public int hashCode() {
        int i = 0 + this.chatBackground;
        int k = i * 31;
        int j = 0;
        if (this.questionID != null) {
            i = this.questionID.hashCode();
        } else {
            i = 0;
        }
        k = (k + i) * 31;
        if (this.solutionID != null) {
            i = this.solutionID.hashCode();
        } else {
            i = 0;
        }
        i = k + i;
        k = j;
        if (this.baseReq != null)
            k = this.baseReq.hashCode();
        return i * 31 + k;
    }
}
