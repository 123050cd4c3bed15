package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Carried as tag 6 of ADFinishWatchReq. Aliases are capitalized, while the fields lowercase only
 * the first letter, so aDSource maps to "ADSource".
 */
@RpcKeep
public final class PB_EI_COMMERCE_AD$ADExtInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(
        id = 1
    )
    @NameAlias("PersonalADSwitch")
    public boolean personalADSwitch;
    @RpcFieldTag(
        id = 2
    )
    @NameAlias("ADSource")
    public String aDSource;
    @RpcFieldTag(
        id = 3
    )
    @NameAlias("ADPlacementIDStr")
    public String aDPlacementIDStr;
    /**
     * A plain int. hashCode adds it without folding.
     */
    @RpcFieldTag(
        id = 4
    )
    @NameAlias("DurationMS")
    public int durationMS;
    @RpcFieldTag(
        id = 5
    )
    @NameAlias("ADRequestFailed")
    public boolean aDRequestFailed;

    public PB_EI_COMMERCE_AD$ADExtInfo() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Primitives and immutable Strings only, so the clone can be changed without touching the
        // original.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_EI_COMMERCE_AD$ADExtInfo)) {
            return super.equals(obj);
        } else {
            PB_EI_COMMERCE_AD$ADExtInfo other = (PB_EI_COMMERCE_AD$ADExtInfo)obj;
            if (this.personalADSwitch != other.personalADSwitch) {
                return false;
            } else {
                // Both strings are compared null-safely. Null matches only null.
                if (this.aDSource != null) {
                    if (!this.aDSource.equals(other.aDSource)) {
                        return false;
                    }
                } else if (other.aDSource != null) {
                    return false;
                }

                if (this.aDPlacementIDStr != null) {
                    if (!this.aDPlacementIDStr.equals(other.aDPlacementIDStr)) {
                        return false;
                    }
                } else if (other.aDPlacementIDStr != null) {
                    return false;
                }

                if (this.durationMS != other.durationMS) {
                    return false;
                } else {
                    return this.aDRequestFailed == other.aDRequestFailed;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.personalADSwitch ? 1 : 0);
        result = result * 31 + (this.aDSource != null ? this.aDSource.hashCode() : 0);
        result = result * 31 + (this.aDPlacementIDStr != null ? this.aDPlacementIDStr.hashCode() : 0);
        // An int needs no folding and is added as is. For example, 1500 contributes 1500 before
        // the last multiply by 31.
        result = result * 31 + this.durationMS;
        result = result * 31 + (this.aDRequestFailed ? 1 : 0);
        return result;
    }
}
