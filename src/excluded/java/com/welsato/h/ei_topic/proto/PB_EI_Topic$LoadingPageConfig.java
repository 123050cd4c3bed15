package com.welsato.h.ei_topic.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Holds only loadingTips. Equality and hash are the list's own, and null is equal only to null.
 */
@RpcKeep
public final class PB_EI_Topic$LoadingPageConfig implements Serializable, Cloneable {

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    @NameAlias("LoadingTips")
    public List<String> loadingTips;
    private static final long serialVersionUID = 0;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_EI_Topic$LoadingPageConfig)) {
            // Null or another type falls to Object identity and is never equal.
            return super.equals(obj);
        }
        List<String> loadingTips = this.loadingTips;
        List<String> otherLoadingTips = ((PB_EI_Topic$LoadingPageConfig) obj).loadingTips;
        return loadingTips == null ? otherLoadingTips == null : loadingTips.equals(otherLoadingTips);
    }

    @Override
    public int hashCode() {
        List<String> loadingTips = this.loadingTips;
        // A null list hashes to 0, an empty list to 1.
        return loadingTips != null ? loadingTips.hashCode() : 0;
    }
}
