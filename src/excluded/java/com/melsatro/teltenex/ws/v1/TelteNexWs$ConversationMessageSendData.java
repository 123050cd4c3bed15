package com.melsatro.teltenex.ws.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Pairs a message id with its input. Equality uses the input's own equals, so the nested text and
 * audio both count.
 */
@RpcKeep
public final class TelteNexWs$ConversationMessageSendData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 2)
    public TelteNexWs$ConversationMessageInput input;
    @RpcFieldTag(id = 1)
    @NameAlias("message_id")
    public String messageId;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TelteNexWs$ConversationMessageSendData) {
            TelteNexWs$ConversationMessageSendData other = (TelteNexWs$ConversationMessageSendData) obj;
            String str = this.messageId;
            if (str != null ? !str.equals(other.messageId) : other.messageId != null) {
                return false;
            }
            TelteNexWs$ConversationMessageInput conversationMessageInput = this.input;
            TelteNexWs$ConversationMessageInput conversationMessageInput2 = other.input;
            if (conversationMessageInput != null ? !conversationMessageInput.equals(conversationMessageInput2) : conversationMessageInput2 != null) {
                return false;
            }
            return true;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        int i = 0;
        int result = ((this.messageId != null ? this.messageId.hashCode() : 0) + 0) * 31;
        if (this.input != null) {
            i = this.input.hashCode();
        }
        return i + result;
    }
}
