package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * This carries templateId at field 1 and the base request at field 255. Either may be left null.
 */
@RpcKeep
public final class PB_Bmw$GetShareIdTemplateReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String templateId;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_Bmw$GetShareIdTemplateReq)) {
            // Object.equals here tests identity, which is already false at this point, so null or
            // a different type returns false.
            return super.equals(o);
        } else {
            PB_Bmw$GetShareIdTemplateReq other = (PB_Bmw$GetShareIdTemplateReq)o;
            if (this.templateId != null) {
                if (!this.templateId.equals(other.templateId)) {
                    return false;
                }
            } else if (other.templateId != null) {
                return false;
            }

            if (this.baseReq != null) {
                if (!this.baseReq.equals(other.baseReq)) {
                    return false;
                }
            } else if (other.baseReq != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        byte result = 0;
        // If templateId is null and baseReq hashes to 5, the hash is 0 * 31 + 5 = 5.
        int result1 = result * 31 + (this.templateId != null ? this.templateId.hashCode() : 0);
        result1 = result1 * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result1;
    }
}
