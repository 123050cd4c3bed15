package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.Map;

import app.binding3.NameAlias;

/**
 * Public mutable fields feed hashCode, so changing one after using the object as a hash key loses
 * it.
 */
@RpcKeep
public final class PB_Bmw$GetActivityConfigResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public Model_Bmw$ActivityBasic activity;

    /**
     * Compared by Map.equals, so maps with the same entries are equal regardless of implementation
     * or order.
     */
    @RpcFieldTag(id = 2)
    public Map<String, String> compConfigs;

    @RpcFieldTag(id = 3)
    public String flowConfig;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Null or another type: Object.equals is identity, already failed above, so the result is
        // false.
        if (!(o instanceof PB_Bmw$GetActivityConfigResp)) {
            return super.equals(o);
        }
        PB_Bmw$GetActivityConfigResp other = (PB_Bmw$GetActivityConfigResp) o;
        if (this.activity == null) {
            if ((other.activity != null)) {
                return false;
            }
        } else {
            if (((!this.activity.equals(other.activity)))) {
                return false;
            }
        }
        if (this.compConfigs == null) {
            if ((other.compConfigs != null)) {
                return false;
            }
        } else {
            if (((!this.compConfigs.equals(other.compConfigs)))) {
                return false;
            }
        }
        if (this.flowConfig == null) {
            if ((other.flowConfig != null)) {
                return false;
            }
        } else {
            if (((!this.flowConfig.equals(other.flowConfig)))) {
                return false;
            }
        }
        if (this.baseResp == null) {
            if ((other.baseResp != null)) {
                return false;
            }
        } else {
            if (((!this.baseResp.equals(other.baseResp)))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shallow copy. The clone shares activity, the compConfigs map and baseResp, so a change to
     * the map shows in both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + ((this.activity == null) ? 0 : this.activity.hashCode());
        // Map.hashCode sums the entry hashes, so entry order has no effect here.
        result = result * 31 + ((this.compConfigs == null) ? 0 : this.compConfigs.hashCode());
        result = result * 31 + ((this.flowConfig == null) ? 0 : this.flowConfig.hashCode());
        result = result * 31 + ((this.baseResp == null) ? 0 : this.baseResp.hashCode());
        return result;
    }
}
