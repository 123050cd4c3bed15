package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Both fields are public and may be null. Every method here handles a null field without throwing.
 */
@RpcKeep
final public class PB_Bmw$SaveShareIdTemplateResp implements Serializable, Cloneable {

    private final static long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String templateId;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * Shallow copy: the clone and the original hold the same baseResp object, so mutating it
     * through either is visible in both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals( Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_Bmw$SaveShareIdTemplateResp)) {
            return super.equals(obj);
        }
        PB_Bmw$SaveShareIdTemplateResp dest = (PB_Bmw$SaveShareIdTemplateResp) obj;
        boolean equals = true;

        String templateId;
        String desttemplateId;
        templateId = this.templateId;
        desttemplateId = dest.templateId;
        if (!(templateId != null ? templateId.equals(desttemplateId) : desttemplateId == null)) {
            equals = false;
        }

        PB_Base$BaseResp baseResp;
        PB_Base$BaseResp destbaseResp;
        baseResp = this.baseResp;
        destbaseResp = dest.baseResp;
        if (!(baseResp != null ? baseResp.equals(destbaseResp) : destbaseResp == null)) {
            equals = false;
        }
        return equals;
    }

    @Override
    public int hashCode() {
        int result = 0;
        String templateId = this.templateId;
        // A null templateId contributes 0, so a null templateId with a null baseResp hashes to 0.
        result = result * 31 + (templateId != null ? templateId.hashCode() : 0);
        PB_Base$BaseResp baseResp = this.baseResp;
        result = result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
        return result;
    }
}
