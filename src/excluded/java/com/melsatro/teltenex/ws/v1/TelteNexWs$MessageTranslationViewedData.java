package com.melsatro.teltenex.ws.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Equality and hash use only messageId; two instances whose ids are both null are equal and hash
 * to 0.
 */
@RpcKeep
final public class TelteNexWs$MessageTranslationViewedData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    @NameAlias("message_id")
    public String messageId;
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        boolean result = o instanceof TelteNexWs$MessageTranslationViewedData;
        if (!result) {
            // Null or another type lands here; Object.equals compares identity, which was already
            // ruled out above, so this returns false.
            return super.equals(o);
        }
        TelteNexWs$MessageTranslationViewedData data = (TelteNexWs$MessageTranslationViewedData)o;
        if (this.messageId != null) {
            if (!this.messageId.equals(data.messageId)) {
                return false;
            }
        } else if (data.messageId != null) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.messageId != null ? this.messageId.hashCode() : 0);
        return result;
    }
}
