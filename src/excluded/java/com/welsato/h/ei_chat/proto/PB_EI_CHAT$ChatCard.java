package com.welsato.h.ei_chat.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_CHAT$ChatCard implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 2)
    @NameAlias("CardType")
    public int cardType;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    @NameAlias("MessageList")
    public List<PB_EI_CHAT$ChatMessage> messageList;

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares messageList with the original.
        return super.clone();
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_EI_CHAT$ChatCard)) {
            return super.equals(obj);
        }
        PB_EI_CHAT$ChatCard other = (PB_EI_CHAT$ChatCard) obj;
        List<PB_EI_CHAT$ChatMessage> thisMessageList = this.messageList;
        return (thisMessageList == null ? other.messageList == null : thisMessageList.equals(other.messageList)) && this.cardType == other.cardType;
    }

    @Override // java.lang.Object
    public int hashCode() {
        List<PB_EI_CHAT$ChatMessage> thisMessageList = this.messageList;
        // For example, a null messageList with cardType 3 hashes to 0 * 31 + 3 = 3.
        return ((0 + (thisMessageList != null ? thisMessageList.hashCode() : 0)) * 31) + this.cardType;
    }
}
