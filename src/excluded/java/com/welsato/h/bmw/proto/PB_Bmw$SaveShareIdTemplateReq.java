package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request carrying one template info plus the common base request under tag 255. Both fields take
 * part in equality and hashing.
 */
@RpcKeep
final public class PB_Bmw$SaveShareIdTemplateReq implements Serializable, Cloneable {

    private final static long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_Bmw$ShareIdTemplateInfo shareIdTemplateInfo;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals( Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_Bmw$SaveShareIdTemplateReq)) {
            return super.equals(obj);
        }
        PB_Bmw$SaveShareIdTemplateReq dest = (PB_Bmw$SaveShareIdTemplateReq) obj;
        boolean equals = true;

        Model_Bmw$ShareIdTemplateInfo shareIdTemplateInfo;
        Model_Bmw$ShareIdTemplateInfo destshareIdTemplateInfo;
        shareIdTemplateInfo = this.shareIdTemplateInfo;
        destshareIdTemplateInfo = dest.shareIdTemplateInfo;
        // Every field is compared without returning early, so one differing field is enough to
        // give false. A null field equals only a null counterpart.
        if (!(shareIdTemplateInfo != null ? shareIdTemplateInfo.equals(destshareIdTemplateInfo) : destshareIdTemplateInfo == null)) {
            equals = false;
        }

        PB_Base$BaseReq baseReq;
        PB_Base$BaseReq destbaseReq;
        baseReq = this.baseReq;
        destbaseReq = dest.baseReq;
        if (!(baseReq != null ? baseReq.equals(destbaseReq) : destbaseReq == null)) {
            equals = false;
        }
        return equals;
    }

    @Override
    public int hashCode() {
        int result = 0;
        Model_Bmw$ShareIdTemplateInfo shareIdTemplateInfo = this.shareIdTemplateInfo;
        // Example: template info hashing to 3 and baseReq null gives (0*31+3)*31+0 = 93.
        result = result * 31 + (shareIdTemplateInfo != null ? shareIdTemplateInfo.hashCode() : 0);
        PB_Base$BaseReq baseReq = this.baseReq;
        result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);
        return result;
    }
}
