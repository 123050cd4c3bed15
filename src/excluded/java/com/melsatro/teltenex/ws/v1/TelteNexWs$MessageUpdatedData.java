package com.melsatro.teltenex.ws.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Equality and hash cover reason and message; message defers to TelteNexWs$Message's own equals
 * and hashCode.
 */
@RpcKeep
final public class TelteNexWs$MessageUpdatedData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String reason;
    @RpcFieldTag(id = 2)
    public TelteNexWs$Message message;
    /**
     * Shallow copy: the clone shares the same message object, so changes to it show through both
     * copies.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        boolean result = o instanceof TelteNexWs$MessageUpdatedData;
        if (!result) {
            return super.equals(o);
        }
        TelteNexWs$MessageUpdatedData data = (TelteNexWs$MessageUpdatedData)o;
        if (this.reason != null) {
            if (!this.reason.equals(data.reason)) {
                return false;
            }
        } else if (data.reason != null) {
            return false;
        }
        if (this.message != null) {
            if (!this.message.equals(data.message)) {
                return false;
            }
        } else if (data.message != null) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.reason != null ? this.reason.hashCode() : 0);
        // With reason and message null the hash is 0; reason "a" alone gives 97 * 31 = 3007.
        result = result * 31 + (this.message != null ? this.message.hashCode() : 0);
        return result;
    }
}
