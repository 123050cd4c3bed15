package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Three fields all take part in equals and hashCode. They are folded in the order
 * resourceMetaKeys, mockVals, baseReq.
 */
@RpcKeep
public final class PB_Bmw$DebugListResourceReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * Order matters to equals, and duplicates count, so [k,k] differs from [k].
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<String> resourceMetaKeys;

    /**
     * mockVals is compared with String.equals, so case and whitespace must match exactly.
     */
    @RpcFieldTag(id = 2)
    public String mockVals;

    public PB_Bmw$DebugListResourceReq() {
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_Bmw$DebugListResourceReq)) {
            return super.equals(other);
        } else {
            PB_Bmw$DebugListResourceReq o = (PB_Bmw$DebugListResourceReq)other;
            List<String> currResourceMetaKeys = this.resourceMetaKeys;
            List<String> otherResourceMetaKeys = o.resourceMetaKeys;
            if (currResourceMetaKeys != null) {
                if (!currResourceMetaKeys.equals(otherResourceMetaKeys)) {
                    return false;
                }
            } else if (otherResourceMetaKeys != null) {
                return false;
            }

            String currMockVals = this.mockVals;
            String otherMockVals = o.mockVals;
            if (currMockVals != null) {
                if (!currMockVals.equals(otherMockVals)) {
                    return false;
                }
            } else if (otherMockVals != null) {
                return false;
            }

            PB_Base$BaseReq currBaseReq = this.baseReq;
            PB_Base$BaseReq otherBaseReq = o.baseReq;
            if (currBaseReq != null) {
                if (!currBaseReq.equals(otherBaseReq)) {
                    return false;
                }
            } else if (otherBaseReq != null) {
                return false;
            }

            return true;
        }
    }

    /**
     * The copy is shallow: the resourceMetaKeys list is shared between original and clone.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * An empty resourceMetaKeys with the other two fields null gives ((0*31+1)*31+0)*31+0 = 961.
     */
    public int hashCode() {
        int hashCode = 0;
        List<String> currResourceMetaKeys = this.resourceMetaKeys;
        hashCode = hashCode * 31 + (currResourceMetaKeys != null ? currResourceMetaKeys.hashCode() : 0);

        String currMockVals = this.mockVals;
        hashCode = hashCode * 31 + (currMockVals != null ? currMockVals.hashCode() : 0);

        PB_Base$BaseReq currBaseReq = this.baseReq;
        hashCode = hashCode * 31 + (currBaseReq != null ? currBaseReq.hashCode() : 0);

        return hashCode;
    }
}
