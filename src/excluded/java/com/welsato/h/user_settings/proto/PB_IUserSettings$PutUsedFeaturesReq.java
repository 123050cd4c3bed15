package com.welsato.h.user_settings.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Equality and hash cover features and then baseReq, and features compare element by element in
 * order.
 */
@RpcKeep
public final class PB_IUserSettings$PutUsedFeaturesReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * PB_IUserSettings.FeatureUsedStatus 的数组
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    @NameAlias("Features")
    public List<PB_IUserSettings$FeatureUsedStatus> features;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * The clone shares the features list, so adding to the copy's list also changes the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_IUserSettings$PutUsedFeaturesReq)) {
            return super.equals(obj);
        } else {
            PB_IUserSettings$PutUsedFeaturesReq other = (PB_IUserSettings$PutUsedFeaturesReq)obj;
            if (this.features == null) {
                if (other.features != null) {
                    return false;
                }
            } else if (!this.features.equals(other.features)) {
                return false;
            }

            if (this.baseReq == null) {
                if (other.baseReq != null) {
                    return false;
                }
            } else if (!this.baseReq.equals(other.baseReq)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null list adds 0 but an empty list adds 1, so null and empty features differ in both
        // hash and equality.
        hash = hash * 31 + (this.features == null ? 0 : this.features.hashCode());
        hash = hash * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return hash;
    }
}
