package com.melsatro.teltenex.ws.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Single-field payload whose equality and hash depend on partId alone.
 */
@RpcKeep
public final class TelteNexWs$ConversationStartData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    @NameAlias("part_id")
    public String partId;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TelteNexWs$ConversationStartData) {
            TelteNexWs$ConversationStartData other = (TelteNexWs$ConversationStartData) obj;
            String str = this.partId;
            if (str != null ? !str.equals(other.partId) : other.partId != null) {
                return false;
            }
            return true;
        }
        // Any other type falls back to Object.equals. That is identity, so it is false at this
        // point.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // With one field the hash is partId's hash, or 0 when partId is null.
        int result = 0 + 0;
        if (this.partId != null) {
            return this.partId.hashCode() + result;
        }
        return 0 + result;
    }
}
