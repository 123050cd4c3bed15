package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Six fields take part in equals and hashCode. Strings and nested objects are compared with
 * equals, where null matches only null.
 */
@RpcKeep
public final class PB_Bmw$DebugReportEventReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(id = 1)
    public Model_Bmw$TiangongEvent event;

    /**
     * As a primitive int, an unset appId reads 0 and cannot be told apart from an explicit 0.
     */
    @RpcFieldTag(id = 2)
    public int appId;

    @RpcFieldTag(id = 3)
    public String odinId;

    @RpcFieldTag(id = 4)
    public String userId;

    @RpcFieldTag(id = 5)
    public String did;

    public PB_Bmw$DebugReportEventReq() {
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_Bmw$DebugReportEventReq)) {
            return super.equals(other);
        } else {
            PB_Bmw$DebugReportEventReq o = (PB_Bmw$DebugReportEventReq)other;
            Model_Bmw$TiangongEvent currEvent = this.event;
            Model_Bmw$TiangongEvent otherEvent = o.event;
            if (currEvent != null) {
                if (!currEvent.equals(otherEvent)) {
                    return false;
                }
            } else if (otherEvent != null) {
                return false;
            }

            // A mismatched appId returns before any string comparison runs.
            if (this.appId != o.appId) {
                return false;
            } else {
                String currOdinId = this.odinId;
                String otherOdinId = o.odinId;
                // odinId, userId and did are compared exactly with String.equals, so case and
                // whitespace matter.
                if (currOdinId != null) {
                    if (!currOdinId.equals(otherOdinId)) {
                        return false;
                    }
                } else if (otherOdinId != null) {
                    return false;
                }

                String currUserId = this.userId;
                String otherUserId = o.userId;
                if (currUserId != null) {
                    if (!currUserId.equals(otherUserId)) {
                        return false;
                    }
                } else if (otherUserId != null) {
                    return false;
                }

                String currDid = this.did;
                String otherDid = o.did;
                if (currDid != null) {
                    if (!currDid.equals(otherDid)) {
                        return false;
                    }
                } else if (otherDid != null) {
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
    }

    /**
     * The copy is shallow. Strings cannot change, so event and baseReq are the only shared mutable
     * state.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int hashCode() {
        int hashCode = 0;
        Model_Bmw$TiangongEvent currEvent = this.event;
        hashCode = hashCode * 31 + (currEvent != null ? currEvent.hashCode() : 0);

        // appId is added raw. With event null, appId 7 and the rest null, the result is 7*31^4 =
        // 6464647.
        hashCode = hashCode * 31 + this.appId;
        String currOdinId = this.odinId;
        hashCode = hashCode * 31 + (currOdinId != null ? currOdinId.hashCode() : 0);

        String currUserId = this.userId;
        hashCode = hashCode * 31 + (currUserId != null ? currUserId.hashCode() : 0);

        String currDid = this.did;
        hashCode = hashCode * 31 + (currDid != null ? currDid.hashCode() : 0);

        PB_Base$BaseReq currBaseReq = this.baseReq;
        hashCode = hashCode * 31 + (currBaseReq != null ? currBaseReq.hashCode() : 0);

        return hashCode;
    }
}
