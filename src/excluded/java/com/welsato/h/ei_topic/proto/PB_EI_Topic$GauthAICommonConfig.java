package com.welsato.h.ei_topic.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Config with a single field. maxQuestionCountDaily reads 0 whether it is sent as 0 or left out.
 */
@RpcKeep
public final class PB_EI_Topic$GauthAICommonConfig implements Serializable, Cloneable {

    @RpcFieldTag(id = 1)
    @NameAlias("MaxQuestionCountDaily")
    public int maxQuestionCountDaily;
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
        if (!(obj instanceof PB_EI_Topic$GauthAICommonConfig)) {
            // Null or another type falls to Object identity and is never equal.
            return super.equals(obj);
        }
        return this.maxQuestionCountDaily == ((PB_EI_Topic$GauthAICommonConfig) obj).maxQuestionCountDaily;
    }

    @Override
    public int hashCode() {
        // The hash is the count itself. For example, 20 hashes to 20.
        return 0 + this.maxQuestionCountDaily;
    }
}
