package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * Response with a repeated list of flight versions and the base response under tag 255.
 */
@RpcKeep
public final class PB_Bmw$ListABFlightVersionResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Bmw$ABFlightVersion> versionList;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp"
    )
    public PB_Base$BaseResp baseResp;

    public PB_Bmw$ListABFlightVersionResp() {
    }

    /**
     * Shallow copy: versionList is shared, so changes to its contents show in both objects.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof PB_Bmw$ListABFlightVersionResp)) {
            return super.equals(object);
        } else {
            PB_Bmw$ListABFlightVersionResp other = (PB_Bmw$ListABFlightVersionResp)object;
            // Null and empty lists differ here, and list order matters under List.equals.
            if (this.versionList == null) {
                if (other.versionList != null) {
                    return false;
                }
            } else if (!this.versionList.equals(other.versionList)) {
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
        // Hashes the fields equals compares, in the same order. Nulls count as 0.
        result = result * 31 + (this.versionList == null ? 0 : this.versionList.hashCode());
        result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return result;
    }
}
