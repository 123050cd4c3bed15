package com.melsatro.teltenex.ws.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * All eight fields decide equality; tasks uses List.equals, so the same tasks in another order
 * make two entries unequal.
 */
@RpcKeep
final public class TelteNexWs$PartEntry implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    @NameAlias("part_id")
    public String partId;
    /**
     * Primitive int, so an unset index reads as 0 and cannot be told apart from an explicit index
     * 0.
     */
    @RpcFieldTag(id = 2)
    @NameAlias("part_idx")
    public int partIdx;
    @RpcFieldTag(id = 3)
    public String icon;
    @RpcFieldTag(id = 4)
    public String title;
    @RpcFieldTag(id = 5)
    public String kind;
    @RpcFieldTag(id = 6)
    public TelteNexWs$TeachingPartKnowledge knowledge;
    @RpcFieldTag(id = 7)
    public String description;
    @RpcFieldTag(id = 8,
        tag = RpcFieldTag.Tag.REPEATED
    )
    public List<TelteNexWs$OralPracticeTask> tasks;
    /**
     * Shallow copy: knowledge and the tasks list are shared, so adding to the clone's tasks also
     * changes the original's.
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
        boolean result = o instanceof TelteNexWs$PartEntry;
        if (!result) {
            return super.equals(o);
        }
        TelteNexWs$PartEntry entry = (TelteNexWs$PartEntry)o;
        if (this.partId != null) {
            if (!this.partId.equals(entry.partId)) {
                return false;
            }
        } else if (entry.partId != null) {
            return false;
        }
        if (this.partIdx != entry.partIdx) {
            return false;
        }
        if (this.icon != null) {
            if (!this.icon.equals(entry.icon)) {
                return false;
            }
        } else if (entry.icon != null) {
            return false;
        }
        if (this.title != null) {
            if (!this.title.equals(entry.title)) {
                return false;
            }
        } else if (entry.title != null) {
            return false;
        }
        if (this.kind != null) {
            if (!this.kind.equals(entry.kind)) {
                return false;
            }
        } else if (entry.kind != null) {
            return false;
        }
        if (this.knowledge != null) {
            if (!this.knowledge.equals(entry.knowledge)) {
                return false;
            }
        } else if (entry.knowledge != null) {
            return false;
        }
        if (this.description != null) {
            if (!this.description.equals(entry.description)) {
                return false;
            }
        } else if (entry.description != null) {
            return false;
        }
        if (this.tasks != null) {
            if (!this.tasks.equals(entry.tasks)) {
                return false;
            }
        } else if (entry.tasks != null) {
            return false;
        }
        return true;
    }
    /**
     * This must list the same fields as equals so equal entries keep equal hashes.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.partId != null ? this.partId.hashCode() : 0);
        // partIdx 2 with every reference null gives 2 * 31^6 = 1775007362; partIdx 3 overflows and
        // wraps to -1632456253, which only alters the hash.
        result = result * 31 + this.partIdx;
        result = result * 31 + (this.icon != null ? this.icon.hashCode() : 0);
        result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
        result = result * 31 + (this.kind != null ? this.kind.hashCode() : 0);
        result = result * 31 + (this.knowledge != null ? this.knowledge.hashCode() : 0);
        result = result * 31 + (this.description != null ? this.description.hashCode() : 0);
        result = result * 31 + (this.tasks != null ? this.tasks.hashCode() : 0);
        return result;
    }
}
