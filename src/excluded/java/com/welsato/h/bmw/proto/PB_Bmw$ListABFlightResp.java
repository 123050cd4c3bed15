package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * Response holding the flight list and, under tag 255, the base response.
 */
@RpcKeep
public final class PB_Bmw$ListABFlightResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Bmw$ABFlight> flightList;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp"
    )
    public PB_Base$BaseResp baseResp;

    public PB_Bmw$ListABFlightResp() {
    }

    /**
     * Shallow copy: the clone shares the same list, so adding to one list shows in both.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof PB_Bmw$ListABFlightResp)) {
            return super.equals(object);
        } else {
            PB_Bmw$ListABFlightResp other = (PB_Bmw$ListABFlightResp)object;
            // A null list never equals an empty one, and List.equals compares elements in order.
            if (this.flightList == null) {
                if (other.flightList != null) {
                    return false;
                }
            } else if (!this.flightList.equals(other.flightList)) {
                return false;
            }

            if (this.baseResp == null) {
                if (other.baseResp != null) {
                    return false;
                }
            } else if (!this.baseResp.equals(other.baseResp)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        int result = 0;
        // Same fields as equals. Nulls add 0, so equal objects always get equal hashes.
        result = result * 31 + (this.flightList == null ? 0 : this.flightList.hashCode());
        result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return result;
    }
}
