package com.melsatro.teltenex.ws.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Carries only a message id. Equality and hash depend on that id alone, with null equal only to
 * null.
 */
@RpcKeep
public final class TelteNexWs$MessageTranslationRequestData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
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
        if (obj instanceof TelteNexWs$MessageTranslationRequestData) {
            TelteNexWs$MessageTranslationRequestData other = (TelteNexWs$MessageTranslationRequestData) obj;
            String str = this.messageId;
            if (str != null ? !str.equals(other.messageId) : other.messageId != null) {
                return false;
            }
            return true;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // The hash is messageId's hash, or 0 when it is null.
        int result = 0 + 0;
        if (this.messageId != null) {
            return this.messageId.hashCode() + result;
        }
        return 0 + result;
    }
}
