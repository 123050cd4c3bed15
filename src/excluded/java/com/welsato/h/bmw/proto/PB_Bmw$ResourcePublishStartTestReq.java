package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Test request with a ticket, a whitelist id, name and type, an id list, an expiry and a time
 * zone, plus the shared base request.
 */
@RpcKeep
public final class PB_Bmw$ResourcePublishStartTestReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public String ticketId;
    @RpcFieldTag(id = 2)
    public String whitelistId;
    @RpcFieldTag(id = 3)
    public String name;
    /**
     * Primitive, so an unset value reads as 0, the same as an explicit 0.
     */
    @RpcFieldTag(id = 4)
    public int whitelistType;
    /**
     * Compared with List.equals, so the same ids in another order make the requests unequal.
     */
    @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
    public List<String> idList;
    /**
     * Held as text and compared character by character, so two spellings of the same moment are
     * unequal.
     */
    @RpcFieldTag(id = 6)
    public String expireTime;
    /**
     * No field here uses ids 7 or 8. Primitive, so an unset value reads as 0.
     */
    @RpcFieldTag(id = 9)
    public int timeZone;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: idList is shared between the clone and the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            if (other instanceof PB_Bmw$ResourcePublishStartTestReq) {
                PB_Bmw$ResourcePublishStartTestReq that = (PB_Bmw$ResourcePublishStartTestReq)other;
                if (this.ticketId == null) {
                    if (that.ticketId != null) {
                        return false;
                    }
                } else if (!this.ticketId.equals(that.ticketId)) {
                    return false;
                }

                if (this.whitelistId == null) {
                    if (that.whitelistId != null) {
                        return false;
                    }
                } else if (!this.whitelistId.equals(that.whitelistId)) {
                    return false;
                }

                if (this.name == null) {
                    if (that.name != null) {
                        return false;
                    }
                } else if (!this.name.equals(that.name)) {
                    return false;
                }

                if (this.whitelistType != that.whitelistType) {
                    return false;
                }

                if (this.idList == null) {
                    if (that.idList != null) {
                        return false;
                    }
                } else if (!this.idList.equals(that.idList)) {
                    return false;
                }

                if (this.expireTime == null) {
                    if (that.expireTime != null) {
                        return false;
                    }
                } else if (!this.expireTime.equals(that.expireTime)) {
                    return false;
                }

                // timeZone is the last payload field checked, and the base request is compared
                // only after it matches.
                if (this.timeZone != that.timeZone) {
                    return false;
                } else {
                    if (this.baseReq == null) {
                        if (that.baseReq != null) {
                            return false;
                        }
                    } else if (!this.baseReq.equals(that.baseReq)) {
                        return false;
                    }

                    return true;
                }
            } else {
                return super.equals(other);
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: whitelistType 1 and timeZone 2 with all else null give 0, 0, 0, 1, 31, 961,
        // then 961*31+2 = 29793, then 29793*31 = 923583.
        int result = 0;
        result = result * 31 + (this.ticketId != null ? this.ticketId.hashCode() : 0);
        result = result * 31 + (this.whitelistId != null ? this.whitelistId.hashCode() : 0);
        result = result * 31 + (this.name != null ? this.name.hashCode() : 0);
        result = result * 31 + this.whitelistType;
        result = result * 31 + (this.idList != null ? this.idList.hashCode() : 0);
        result = result * 31 + (this.expireTime != null ? this.expireTime.hashCode() : 0);
        result = result * 31 + this.timeZone;
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
