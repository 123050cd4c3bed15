package com.melsatro.teltenex.ws.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Same fields as TelteNexWs$PartState, but the instanceof check means an instance of one never
 * equals an instance of the other.
 */
@RpcKeep
final public class TelteNexWs$PartStartedData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    @NameAlias("part_id")
    public String partId;
    @RpcFieldTag(id = 2)
    @NameAlias("part_idx")
    public int partIdx;
    @RpcFieldTag(id = 3)
    @NameAlias("part_type")
    public String partType;
    /**
     * List.equals compares element by element, so a reordered tasks list makes two instances
     * unequal.
     */
    @RpcFieldTag(id = 4,
        tag = RpcFieldTag.Tag.REPEATED
    )
    public List<TelteNexWs$PartTaskState> tasks;
    @RpcFieldTag(id = 5)
    @NameAlias("progress_meta")
    public TelteNexWs$PartProgressMeta progressMeta;
    /**
     * Shallow copy: the tasks list and progressMeta are shared with the original.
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
        boolean result = o instanceof TelteNexWs$PartStartedData;
        if (!result) {
            return super.equals(o);
        }
        TelteNexWs$PartStartedData data = (TelteNexWs$PartStartedData)o;
        if (this.partId != null) {
            if (!this.partId.equals(data.partId)) {
                return false;
            }
        } else if (data.partId != null) {
            return false;
        }
        if (this.partIdx != data.partIdx) {
            return false;
        }
        if (this.partType != null) {
            if (!this.partType.equals(data.partType)) {
                return false;
            }
        } else if (data.partType != null) {
            return false;
        }
        if (this.tasks != null) {
            if (!this.tasks.equals(data.tasks)) {
                return false;
            }
        } else if (data.tasks != null) {
            return false;
        }
        if (this.progressMeta != null) {
            if (!this.progressMeta.equals(data.progressMeta)) {
                return false;
            }
        } else if (data.progressMeta != null) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.partId != null ? this.partId.hashCode() : 0);
        // partIdx is added as a raw int; sums past Integer.MAX_VALUE wrap, which changes only the
        // hash value, never the result of equals.
        result = result * 31 + this.partIdx;
        result = result * 31 + (this.partType != null ? this.partType.hashCode() : 0);
        result = result * 31 + (this.tasks != null ? this.tasks.hashCode() : 0);
        result = result * 31 + (this.progressMeta != null ? this.progressMeta.hashCode() : 0);
        return result;
    }
}
