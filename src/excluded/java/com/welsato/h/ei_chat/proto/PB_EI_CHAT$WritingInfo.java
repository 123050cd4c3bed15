package com.welsato.h.ei_chat.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Comparison and hashing run in tag-id order 2, 3, 4, 5, not declaration order.
 */
@RpcKeep
public final class PB_EI_CHAT$WritingInfo implements Serializable, Cloneable {

    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
    public List<String> resourceIds;

    @RpcFieldTag(id = 2)
    public String text;

    @RpcFieldTag(id = 5)
    public String usageKey;

    @RpcFieldTag(id = 4)
    public Map<String, String> usageParams;

    /**
     * Shallow copy: the clone shares the resourceIds list and usageParams map, so edits through
     * either copy show in both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_EI_CHAT$WritingInfo)) {
            return super.equals(obj);
        }
        PB_EI_CHAT$WritingInfo other = (PB_EI_CHAT$WritingInfo) obj;
        String text = this.text;
        // List equality is order-sensitive, so the same ids in another order are unequal; map
        // equality ignores entry order. Null and empty collections are not equal.
        if ((text != null ? !text.equals(other.text) : other.text != null) || (this.resourceIds != null ? !this.resourceIds.equals(other.resourceIds) : other.resourceIds != null) || (this.usageParams != null ? !this.usageParams.equals(other.usageParams) : other.usageParams != null)) {
            return false;
        }
        String usageKey = this.usageKey;
        String otherUsageKey = other.usageKey;
        return usageKey == null ? otherUsageKey == null : usageKey.equals(otherUsageKey);
    }

    @Override
    public int hashCode() {
        String text = this.text;
        int usageKeyHash = 0;
        int result = (0 + (text != null ? text.hashCode() : 0)) * 31;
        List<String> resourceIds = this.resourceIds;
        // List and map hashes follow their interface contracts, so equal collections of any
        // implementation hash the same.
        int withIds = (result + (resourceIds != null ? resourceIds.hashCode() : 0)) * 31;
        Map<String, String> usageParams = this.usageParams;
        int combined = (withIds + (usageParams != null ? usageParams.hashCode() : 0)) * 31;
        String usageKey = this.usageKey;
        if (usageKey != null) {
            usageKeyHash = usageKey.hashCode();
        }
        return combined + usageKeyHash;
    }
}
