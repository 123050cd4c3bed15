package com.melsatro.teltenex.ws.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Equality and hash use only partId; a null partId equals only another null partId.
 */
@RpcKeep
final public class TelteNexWs$PartSkipData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    @NameAlias("part_id")
    public String partId;
    /**
     * The clone shares the partId string, which is immutable.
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
        boolean result = o instanceof TelteNexWs$PartSkipData;
        if (!result) {
            return super.equals(o);
        }
        TelteNexWs$PartSkipData data = (TelteNexWs$PartSkipData)o;
        if (this.partId != null) {
            if (!this.partId.equals(data.partId)) {
                return false;
            }
        } else if (data.partId != null) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.partId != null ? this.partId.hashCode() : 0);
        return result;
    }
}
