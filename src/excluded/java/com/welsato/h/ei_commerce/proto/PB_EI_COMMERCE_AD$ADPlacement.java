package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

/**
 * Maps string keys to PB_EI_COMMERCE_AD$PlacementList values, under an application id.
 */
@RpcKeep
public final class PB_EI_COMMERCE_AD$ADPlacement implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(
        id = 1
    )
    public String applicationID;
    /**
     * Equality compares entries via PlacementList.equals, regardless of insertion order. Null and
     * an empty map differ.
     */
    @RpcFieldTag(
        id = 2
    )
    public Map<String, PB_EI_COMMERCE_AD$PlacementList> placement;

    public PB_EI_COMMERCE_AD$ADPlacement() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow: the clone shares this map, so entries added through one copy appear in the
        // other.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_EI_COMMERCE_AD$ADPlacement)) {
            return super.equals(obj);
        } else {
            PB_EI_COMMERCE_AD$ADPlacement other = (PB_EI_COMMERCE_AD$ADPlacement)obj;
            if (this.applicationID != null) {
                if (!this.applicationID.equals(other.applicationID)) {
                    return false;
                }
            } else if (other.applicationID != null) {
                return false;
            }

            if (this.placement != null) {
                if (!this.placement.equals(other.placement)) {
                    return false;
                }
            } else if (other.placement != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.applicationID != null ? this.applicationID.hashCode() : 0);
        // The map hash sums its entry hashes. Null gives 0, placed after applicationID's term.
        result = result * 31 + (this.placement != null ? this.placement.hashCode() : 0);
        return result;
    }
}
