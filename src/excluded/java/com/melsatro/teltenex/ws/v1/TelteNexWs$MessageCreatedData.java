package com.melsatro.teltenex.ws.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Wraps one message. Equality delegates to Message.equals, so all eight of its fields are
 * compared.
 */
@RpcKeep
public final class TelteNexWs$MessageCreatedData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public TelteNexWs$Message message;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TelteNexWs$MessageCreatedData) {
            TelteNexWs$MessageCreatedData other = (TelteNexWs$MessageCreatedData) obj;
            TelteNexWs$Message message = this.message;
            TelteNexWs$Message message2 = other.message;
            if (message != null ? !message.equals(message2) : message2 != null) {
                return false;
            }
            return true;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // The hash is the message's hash, or 0 when the message is null.
        int result = 0 + 0;
        if (this.message != null) {
            return this.message.hashCode() + result;
        }
        return 0 + result;
    }
}
