package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * The only payload is resourceList. Equality and hash cover it together with baseResp.
 */
@RpcKeep
public final class PB_Bmw$DebugListResourceResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * Elements are compared in order by Model_Bmw$Resource.equals.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw$Resource> resourceList;

    public PB_Bmw$DebugListResourceResp() {
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_Bmw$DebugListResourceResp)) {
            return super.equals(other);
        } else {
            PB_Bmw$DebugListResourceResp o = (PB_Bmw$DebugListResourceResp)other;
            List<Model_Bmw$Resource> currResourceList = this.resourceList;
            List<Model_Bmw$Resource> otherResourceList = o.resourceList;
            if (currResourceList != null) {
                if (!currResourceList.equals(otherResourceList)) {
                    return false;
                }
            } else if (otherResourceList != null) {
                return false;
            }

            PB_Base$BaseResp currBaseResp = this.baseResp;
            PB_Base$BaseResp otherBaseResp = o.baseResp;
            if (currBaseResp != null) {
                if (!currBaseResp.equals(otherBaseResp)) {
                    return false;
                }
            } else if (otherBaseResp != null) {
                return false;
            }

            return true;
        }
    }

    /**
     * The copy is shallow: the clone and the original hold the same resourceList.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Both fields null gives 0. An empty resourceList with a null baseResp gives 1*31 = 31.
     */
    public int hashCode() {
        int hashCode = 0;
        List<Model_Bmw$Resource> currResourceList = this.resourceList;
        hashCode = hashCode * 31 + (currResourceList != null ? currResourceList.hashCode() : 0);

        PB_Base$BaseResp currBaseResp = this.baseResp;
        hashCode = hashCode * 31 + (currBaseResp != null ? currBaseResp.hashCode() : 0);

        return hashCode;
    }
}
