package com.melsatro.teltenex.ws.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Holds an ordered list of messages. Order and duplicates affect equality.
 */
@RpcKeep
public final class TelteNexWs$MessageHistory implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<TelteNexWs$Message> messages;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TelteNexWs$MessageHistory) {
            TelteNexWs$MessageHistory other = (TelteNexWs$MessageHistory) obj;
            List<TelteNexWs$Message> list = this.messages;
            List<TelteNexWs$Message> list2 = other.messages;
            if (list != null ? !list.equals(list2) : list2 != null) {
                return false;
            }
            return true;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return (this.messages != null ? this.messages.hashCode() : 0) + 0;
    }
}
