package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.Map;

import app.binding3.NameAlias;

/**
 * Three fields are folded into equals and hashCode in the order compOutputs, debugInfo, baseResp.
 */
@RpcKeep
public final class PB_Bmw$DebugParticipateResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * Entries are compared by key and by Model_Bmw$ActivityCompOutput.equals, regardless of order.
     */
    @RpcFieldTag(id = 1)
    public Map<String, Model_Bmw$ActivityCompOutput> compOutputs;

    @RpcFieldTag(id = 2)
    public Model_Bmw$ActivityDebugInfo debugInfo;

    public PB_Bmw$DebugParticipateResp() {
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_Bmw$DebugParticipateResp)) {
            // This falls back to identity, which was already checked, so a different type compares
            // false.
            return super.equals(other);
        } else {
            PB_Bmw$DebugParticipateResp o = (PB_Bmw$DebugParticipateResp)other;
            Map<String, Model_Bmw$ActivityCompOutput> currCompOutputs = this.compOutputs;
            Map<String, Model_Bmw$ActivityCompOutput> otherCompOutputs = o.compOutputs;
            if (currCompOutputs != null) {
                if (!currCompOutputs.equals(otherCompOutputs)) {
                    return false;
                }
            } else if (otherCompOutputs != null) {
                return false;
            }

            Model_Bmw$ActivityDebugInfo currDebugInfo = this.debugInfo;
            Model_Bmw$ActivityDebugInfo otherDebugInfo = o.debugInfo;
            if (currDebugInfo != null) {
                if (!currDebugInfo.equals(otherDebugInfo)) {
                    return false;
                }
            } else if (otherDebugInfo != null) {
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
     * The copy is shallow: the compOutputs map and debugInfo are shared with the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * All fields null gives 0. An empty compOutputs map also adds 0, so it hashes the same as null
     * while comparing unequal.
     */
    public int hashCode() {
        int hashCode = 0;
        Map<String, Model_Bmw$ActivityCompOutput> currCompOutputs = this.compOutputs;
        hashCode = hashCode * 31 + (currCompOutputs != null ? currCompOutputs.hashCode() : 0);

        Model_Bmw$ActivityDebugInfo currDebugInfo = this.debugInfo;
        hashCode = hashCode * 31 + (currDebugInfo != null ? currDebugInfo.hashCode() : 0);

        PB_Base$BaseResp currBaseResp = this.baseResp;
        hashCode = hashCode * 31 + (currBaseResp != null ? currBaseResp.hashCode() : 0);

        return hashCode;
    }
}
