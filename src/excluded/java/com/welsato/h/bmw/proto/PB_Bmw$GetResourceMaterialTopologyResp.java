package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * The class is final, so the instanceof test in equals admits only this exact class, and equality
 * stays symmetric.
 */
@RpcKeep
public final class PB_Bmw$GetResourceMaterialTopologyResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    /**
     * A null list and an empty list are not equal here. List.equals also requires the nodes to be
     * in the same order.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw$ActivityFlowNode> nodes;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_Bmw$GetResourceMaterialTopologyResp)) {
            return super.equals(o);
        } else {
            PB_Bmw$GetResourceMaterialTopologyResp other = (PB_Bmw$GetResourceMaterialTopologyResp)o;
            if (this.nodes != null) {
                if (!this.nodes.equals(other.nodes)) {
                    return false;
                }
            } else if (other.nodes != null) {
                return false;
            }

            if (this.baseResp != null) {
                if (!this.baseResp.equals(other.baseResp)) {
                    return false;
                }
            } else if (other.baseResp != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Null fields add 0. If nodes is empty and baseResp is null, the hash is 1 * 31 = 31. If
        // both are null, it is 0.
        byte result = 0;
        int result1 = result * 31 + (this.nodes != null ? this.nodes.hashCode() : 0);
        result1 = result1 * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result1;
    }
}
