package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Every field is public and starts as null, 0 or false. equals and hashCode both read all four
 * fields, so a new field must be added to both.
 */
@RpcKeep
public final class PB_Bmw$CreateTicketReq implements Serializable, Cloneable {
    /**
     * Changing this value makes Java serialization reject instances written under the old one.
     */
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(id = 1)
    public int ticketType;

    @RpcFieldTag(id = 2)
    public int publishType;

    @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
    public List<String> resourceIds;

    public PB_Bmw$CreateTicketReq() {
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_Bmw$CreateTicketReq)) {
            // Object.equals compares identity, which was ruled out above, so any other type
            // compares false.
            return super.equals(other);
        } else {
            PB_Bmw$CreateTicketReq o = (PB_Bmw$CreateTicketReq)other;
            if (this.ticketType != o.ticketType) {
                return false;
            } else if (this.publishType != o.publishType) {
                return false;
            } else {
                // List.equals is order-sensitive, so ["a","b"] differs from ["b","a"]. A null list
                // never equals an empty one.
                List<String> currResourceIds = this.resourceIds;
                List<String> otherResourceIds = o.resourceIds;
                if (currResourceIds != null) {
                    if (!currResourceIds.equals(otherResourceIds)) {
                        return false;
                    }
                } else if (otherResourceIds != null) {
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

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int hashCode() {
        int hashCode = 0;
        // With ticketType 1, publishType 2 and both references null, the result is
        // ((1*31+2)*31)*31 = 31713. Overflow wraps silently.
        hashCode = hashCode * 31 + this.ticketType;
        hashCode = hashCode * 31 + this.publishType;
        List<String> currResourceIds = this.resourceIds;
        hashCode = hashCode * 31 + (currResourceIds != null ? currResourceIds.hashCode() : 0);

        PB_Base$BaseReq currBaseReq = this.baseReq;
        hashCode = hashCode * 31 + (currBaseReq != null ? currBaseReq.hashCode() : 0);

        return hashCode;
    }
}
