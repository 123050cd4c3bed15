package com.melsatro.teltenex.ws.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Equality rests on List.equals: the same ids in another order are unequal, and a null list
 * differs from an empty one.
 */
@RpcKeep
final public class TelteNexWs$ProcessingData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1,
        tag = RpcFieldTag.Tag.REPEATED
    )
    @NameAlias("processing_event_ids")
    public List<String> processingEventIds;
    /**
     * Shallow copy shares the id list with the original.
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
        boolean result = o instanceof TelteNexWs$ProcessingData;
        if (!result) {
            return super.equals(o);
        }
        TelteNexWs$ProcessingData data = (TelteNexWs$ProcessingData)o;
        if (this.processingEventIds != null) {
            if (!this.processingEventIds.equals(data.processingEventIds)) {
                return false;
            }
        } else if (data.processingEventIds != null) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        int result = 0;
        // An empty list hashes to 1 under List.hashCode, while a null list contributes 0.
        result = result * 31 + (this.processingEventIds != null ? this.processingEventIds.hashCode() : 0);
        return result;
    }
}
