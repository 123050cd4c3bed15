package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Request carrying an activity component meta, a list of used property ids and the shared base
 * request.
 */
@RpcKeep
public final class PB_Bmw$SaveActivityCompMetaReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public Model_Bmw$ActivityCompMeta activityCompMeta;
    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(
            tag = RpcFieldTag.Tag.REPEATED,
            id = 2
    )
    public List<String> usedPropertyIds;

    /**
     * Shallow copy: the clone shares the usedPropertyIds list and the activityCompMeta object.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Bmw$SaveActivityCompMetaReq)) {
            return super.equals(obj);
        } else {
            PB_Bmw$SaveActivityCompMetaReq other = (PB_Bmw$SaveActivityCompMetaReq)obj;
            Model_Bmw$ActivityCompMeta activityCompMeta = this.activityCompMeta;
            if (activityCompMeta != null) {
                if (!activityCompMeta.equals(other.activityCompMeta)) {
                    return false;
                }
            } else if (other.activityCompMeta != null) {
                return false;
            }

            // Order and duplicates count, so ["x", "y"] and ["y", "x"] differ. A null list differs
            // from an empty one, and they hash differently too: 0 versus 1.
            List<String> usedPropertyIds = this.usedPropertyIds;
            if (usedPropertyIds != null) {
                if (!usedPropertyIds.equals(other.usedPropertyIds)) {
                    return false;
                }
            } else if (other.usedPropertyIds != null) {
                return false;
            }

            PB_Base$BaseReq baseReq = this.baseReq;
            PB_Base$BaseReq otherBaseReq = other.baseReq;
            if (baseReq != null) {
                if (!baseReq.equals(otherBaseReq)) {
                    return false;
                }
            } else if (otherBaseReq != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Each field is added, then multiplied by 31, so activityCompMeta ends up weighted by 961.
        Model_Bmw$ActivityCompMeta activityCompMeta = this.activityCompMeta;
        int result = (activityCompMeta != null ? activityCompMeta.hashCode() : 0) + 0;
        result *= 31;
        List<String> usedPropertyIds = this.usedPropertyIds;
        result = (result + (usedPropertyIds != null ? usedPropertyIds.hashCode() : 0)) * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        int hash = result + (baseReq != null ? baseReq.hashCode() : 0);
        return hash;
    }
}
