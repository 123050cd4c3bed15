package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Plain data holder for one activity flow. Every field is public and starts as null, zero or
 * false, and nothing here sets or checks them.
 */
@RpcKeep
public final class Model_Bmw$ActivityFlowMeta implements Serializable, Cloneable {
    /**
     * Fields are declared out of id order, but equals and hashCode visit them in id order 1 to 12.
     * A new field belongs in both methods at its id position.
     */
    @RpcFieldTag(id = 10)
    public String configSchema;

    @RpcFieldTag(id = 9)
    public int appId;

    @RpcFieldTag(id = 11)
    public boolean inUse;

    @RpcFieldTag(id = 1)
    public String id;

    @RpcFieldTag(id = 12,tag = RpcFieldTag.Tag.REPEATED)
    public List<String> editors;

    @RpcFieldTag(id = 6)
    public String creator;

    @RpcFieldTag(id = 2)
    public String name;

    @RpcFieldTag(id = 7)
    public long createTime;

    @RpcFieldTag(id = 8)
    public long updateTime;

    @RpcFieldTag(id = 3)
    public String description;

    @RpcFieldTag(id = 5)
    public int status;

    @RpcFieldTag(id = 4,tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw$ActivityFlowNode> nodes;

    /**
     * Fixed at 0 so Java serialization does not derive a UID from the class shape. Changing it
     * stops earlier serialized instances from loading.
     */
    private static final long serialVersionUID = 0L;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares the same nodes and editors lists, so editing a list
        // through one object shows in the other.
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Model_Bmw$ActivityFlowMeta)) {
            // Falls back to Object identity, which is already ruled out above, so null or any
            // other type yields false.
            return super.equals(other);
        }
        Model_Bmw$ActivityFlowMeta another = (Model_Bmw$ActivityFlowMeta) other;
        if (this.id != null ? !this.id.equals(another.id) : another.id != null) {
            return false;
        }
        if (this.name != null ? !this.name.equals(another.name) : another.name != null) {
            return false;
        }
        if (this.description != null ? !this.description.equals(another.description) : another.description != null) {
            return false;
        }
        if (this.nodes != null ? !this.nodes.equals(another.nodes) : another.nodes != null) {
            return false;
        }
        if (this.status != another.status) {
            return false;
        }
        if (this.creator != null ? !this.creator.equals(another.creator) : another.creator != null) {
            return false;
        }
        if (this.createTime != another.createTime) {
            return false;
        }
        if (this.updateTime != another.updateTime) {
            return false;
        }
        if (this.appId != another.appId) {
            return false;
        }
        if (this.configSchema != null ? !this.configSchema.equals(another.configSchema) : another.configSchema != null) {
            return false;
        }
        if (this.inUse != another.inUse) {
            return false;
        }
        if (this.editors != null ? !this.editors.equals(another.editors) : another.editors != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        hashCode = hashCode * 31 + (this.id != null ? this.id.hashCode() : 0);
        hashCode = hashCode * 31 + (this.name != null ? this.name.hashCode() : 0);
        hashCode = hashCode * 31 + (this.description != null ? this.description.hashCode() : 0);
        hashCode = hashCode * 31 + (this.nodes != null ? this.nodes.hashCode() : 0);
        hashCode = hashCode * 31 + this.status;
        hashCode = hashCode * 31 + (this.creator != null ? this.creator.hashCode() : 0);
        // Folds the 64-bit time into 32 bits by XOR of its halves, as Long.hashCode does. For
        // example, 4294967297 (high word 1, low word 1) folds to 0.
        hashCode = hashCode * 31 + (int) (this.createTime ^ (this.createTime >>> 32L));
        hashCode = hashCode * 31 + (int) (this.updateTime ^ (this.updateTime >>> 32L));
        hashCode = hashCode * 31 + this.appId;
        hashCode = hashCode * 31 + (this.configSchema != null ? this.configSchema.hashCode() : 0);
        hashCode = hashCode * 31 + (this.inUse ? 1 : 0);
        hashCode = hashCode * 31 + (this.editors != null ? this.editors.hashCode() : 0);
        return (int) hashCode;
    }
}
