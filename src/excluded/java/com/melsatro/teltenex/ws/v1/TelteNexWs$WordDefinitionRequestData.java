package com.melsatro.teltenex.ws.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class TelteNexWs$WordDefinitionRequestData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    /**
     * The tag ids identify fields in the serialized RPC form, so keep them stable when fields are
     * added or reordered.
     */
    @RpcFieldTag(id = 1)
    @NameAlias("message_id")
    public String messageId;
    @RpcFieldTag(id = 2)
    public String word;

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy; both fields are immutable Strings, so the copy shares nothing mutable.
        return super.clone();
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof TelteNexWs$WordDefinitionRequestData) {
            TelteNexWs$WordDefinitionRequestData that = (TelteNexWs$WordDefinitionRequestData) other;
            boolean messageIDEquality = false;
            // Two null fields count as equal; a null on only one side makes the pair unequal.
            if (this.messageId == null) {
                messageIDEquality = that.messageId == null;
            } else {
                messageIDEquality = this.messageId.equals(that.messageId);
            }
            boolean wordEquality = false;
            if (this.word == null) {
                wordEquality = that.word == null;
            } else {
                wordEquality = this.word.equals(that.word);
            }
            if (messageIDEquality && wordEquality) {
                return true;
            }
            return false;
        }
        // Object.equals is identity, and identity was already ruled out above, so this yields
        // false.
        return super.equals(other);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Consistent with equals: 31 * hash(messageId) + hash(word), with null counting as 0, so
        // two instances with both fields null hash to 0.
        int result = ((0 * 31) + (this.messageId != null ? this.messageId.hashCode() : 0)) * 31;
        int result2 = this.word != null ? this.word.hashCode() : 0;
        return result + result2;
    }
}
