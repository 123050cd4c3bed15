package com.melsatro.teltenex.ws.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Carries only a reason string, which may be null.
 */
@RpcKeep
public final class TelteNexWs$SessionLeaveData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public String reason;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TelteNexWs$SessionLeaveData)) {
            return super.equals(obj);
        }
        TelteNexWs$SessionLeaveData other = (TelteNexWs$SessionLeaveData) obj;
        String reason = this.reason;
        return reason == null ? other.reason == null : reason.equals(other.reason);
    }

    /**
     * The hash is the reason's own hash, with null mapped to 0, consistent with equals treating
     * two nulls as equal.
     */
    @Override
    public int hashCode() {
        String reason = this.reason;
        return 0 + (reason != null ? reason.hashCode() : 0);
    }
}
