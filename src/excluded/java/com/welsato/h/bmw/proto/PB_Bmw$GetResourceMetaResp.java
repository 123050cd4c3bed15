package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$GetResourceMetaResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_Bmw$ResourceMeta resourceMeta;

    /**
     * resourceMeta and resourceMetaPack are independent. Either, both or neither may be null, and
     * each is compared on its own.
     */
    @RpcFieldTag(id = 2)
    public Model_Bmw$ResourceMetaPack resourceMetaPack;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // This is a shallow copy. The clone shares resourceMeta, resourceMetaPack and baseResp
        // with the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_Bmw$GetResourceMetaResp)) {
            // Any type that does not match, including null, ends here and yields false.
            return super.equals(o);
        } else {
            PB_Bmw$GetResourceMetaResp other = (PB_Bmw$GetResourceMetaResp)o;
            if (this.resourceMeta != null) {
                if (!this.resourceMeta.equals(other.resourceMeta)) {
                    return false;
                }
            } else if (other.resourceMeta != null) {
                return false;
            }

            if (this.resourceMetaPack != null) {
                if (!this.resourceMetaPack.equals(other.resourceMetaPack)) {
                    return false;
                }
            } else if (other.resourceMetaPack != null) {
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
        byte result = 0;
        // The hash is (h1 * 31 + h2) * 31 + h3. With field hashes 1, 2 and 3, that gives (31 + 2)
        // * 31 + 3 = 1026.
        int result1 = result * 31 + (this.resourceMeta != null ? this.resourceMeta.hashCode() : 0);
        result1 = result1 * 31 + (this.resourceMetaPack != null ? this.resourceMetaPack.hashCode() : 0);
        result1 = result1 * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result1;
    }
}
