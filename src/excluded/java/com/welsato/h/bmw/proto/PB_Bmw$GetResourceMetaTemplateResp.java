package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$GetResourceMetaTemplateResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_Bmw$ResourceMetaTemplate template;

    /**
     * NameAlias gives this field the name BaseResp alongside the Java name baseResp. Id 255
     * matches the base field in every message here.
     */
    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // This is a shallow copy, so template and baseResp are shared. Replace a field's reference
        // on the copy before editing that field.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_Bmw$GetResourceMetaTemplateResp)) {
            return super.equals(o);
        } else {
            PB_Bmw$GetResourceMetaTemplateResp other = (PB_Bmw$GetResourceMetaTemplateResp)o;
            if (this.template != null) {
                if (!this.template.equals(other.template)) {
                    return false;
                }
            } else if (other.template != null) {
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
        // A null template adds 0, the same as a template whose own hash is 0.
        int result1 = result * 31 + (this.template != null ? this.template.hashCode() : 0);
        result1 = result1 * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result1;
    }
}
