package com.melsatro.pribelor.proto.api.ug;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class EhiUgActivity$EHIActivityConfig implements Serializable, Cloneable {
    public static final long serialVersionUID = 0L;
    @SerializedName("ChristmasSwitch")
    @RpcFieldTag(
        id = 1
    )
    public boolean christmasSwitch;

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof EhiUgActivity$EHIActivityConfig)) {
            // For another type this falls back to Object.equals, which is identity, so the result
            // is false.
            return super.equals(obj);
        } else {
            EhiUgActivity$EHIActivityConfig other = (EhiUgActivity$EHIActivityConfig)obj;
            return this.christmasSwitch != other.christmasSwitch ? false : true;
        }
    }

    public int hashCode() {
        // Only two hash values are possible: 1 when the switch is on and 0 when it is off.
        return 0 + (this.christmasSwitch ? 1 : 0);
    }
}
