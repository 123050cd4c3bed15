package com.welsato.h.ei_chat.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_CHAT$ClearUserChatReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @NameAlias("ChatBackground")
    @RpcFieldTag(id = 1)
    public int chatBackground;

    /**
     * A null list and an empty list differ for equals and hashCode. Under the List contract, an
     * empty list hashes to 1, while null counts as 0.
     */
    @NameAlias("ChatIDList")
    @RpcFieldTag(tag = RpcFieldTag.Tag.REPEATED, id = 2)
    public List<String> chatIDList;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    /**
     * Shallow copy: the clone shares chatIDList, so a change to the list through one object shows
     * in the other.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * List.equals is order-sensitive, so the same IDs in another order make the requests unequal.
     */
    public boolean equals(Object obj) {
        boolean bool;
        if (obj == this)
            return true;
        if (!(obj instanceof PB_EI_CHAT$ClearUserChatReq))
            return super.equals(obj);
        PB_EI_CHAT$ClearUserChatReq other = (PB_EI_CHAT$ClearUserChatReq) obj;
        if (this.chatBackground != other.chatBackground)
            return false;
        if (this.chatIDList != null) {
            bool = this.chatIDList.equals(other.chatIDList);
        } else {
            bool = other.chatIDList == null;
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
     * Example: chatBackground 1, an empty list and null baseReq give (1*31+1)*31 = 992.
     */
    public int hashCode() {
        int i = 0 + this.chatBackground;
        int k = i * 31;
        int b = 0;
        if (this.chatIDList != null) {
            i = this.chatIDList.hashCode();
        } else {
            i = 0;
        }
        k = (k + i) * 31;
        if (this.baseReq != null)
            b = this.baseReq.hashCode();
        return k + b;
    }
}
