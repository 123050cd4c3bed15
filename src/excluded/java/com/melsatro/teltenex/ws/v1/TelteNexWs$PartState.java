package com.melsatro.teltenex.ws.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Mirrors TelteNexWs$PartStartedData field for field, yet instances of the two types never
 * compare equal.
 */
@RpcKeep
final public class TelteNexWs$PartState implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    @NameAlias("part_id")
    public String partId;
    /**
     * An unset index reads as 0, the same as an explicit 0.
     */
    @RpcFieldTag(id = 2)
    @NameAlias("part_idx")
    public int partIdx;
    @RpcFieldTag(id = 3)
    @NameAlias("part_type")
    public String partType;
    @RpcFieldTag(id = 4,
        tag = RpcFieldTag.Tag.REPEATED
    )
    public List<TelteNexWs$PartTaskState> tasks;
    @RpcFieldTag(id = 5)
    @NameAlias("progress_meta")
    public TelteNexWs$PartProgressMeta progressMeta;
    /**
     * Shallow copy: mutating the clone's tasks list or progressMeta also changes the original.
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
        boolean result = o instanceof TelteNexWs$PartState;
        if (!result) {
            return super.equals(o);
        }
        TelteNexWs$PartState state = (TelteNexWs$PartState)o;
        if (this.partId != null) {
            if (!this.partId.equals(state.partId)) {
                return false;
            }
        } else if (state.partId != null) {
            return false;
        }
        if (this.partIdx != state.partIdx) {
            return false;
        }
        if (this.partType != null) {
            if (!this.partType.equals(state.partType)) {
                return false;
            }
        } else if (state.partType != null) {
            return false;
        }
        if (this.tasks != null) {
            if (!this.tasks.equals(state.tasks)) {
                return false;
            }
        } else if (state.tasks != null) {
            return false;
        }
        if (this.progressMeta != null) {
            if (!this.progressMeta.equals(state.progressMeta)) {
                return false;
            }
        } else if (state.progressMeta != null) {
            return false;
        }
        return true;
    }
    /**
     * Must cover the same five fields as equals so equal states keep equal hashes; with every
     * field null or 0 the result is 0.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.partId != null ? this.partId.hashCode() : 0);
        result = result * 31 + this.partIdx;
        result = result * 31 + (this.partType != null ? this.partType.hashCode() : 0);
        result = result * 31 + (this.tasks != null ? this.tasks.hashCode() : 0);
        result = result * 31 + (this.progressMeta != null ? this.progressMeta.hashCode() : 0);
        return result;
    }
}
