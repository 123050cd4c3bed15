package com.welsato.h.ei_launch.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_i_launch.proto.Model_I_Launch$SchemeConfig;

import java.io.Serializable;

@com.bytedance.rpc.annotation.RpcKeep
public final class PB_EI_Launch$EILaunchResp implements Serializable, Cloneable {
    @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
    @app.binding3.NameAlias("SchemeConfig")
    public Model_I_Launch$SchemeConfig schemeConfig;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
    @app.binding3.NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    private static final long serialVersionUID = 0L;

    /**
     * Shallow copy: schemeConfig and baseResp are shared with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_EI_Launch$EILaunchResp)) {
            // Reached only for null or another type; identity was checked above, so this yields
            // false.
            return super.equals(obj);
        }
        PB_EI_Launch$EILaunchResp that = (PB_EI_Launch$EILaunchResp)obj;
        if (schemeConfig == null) {
            if (that.schemeConfig != null) {
                return false;
            }
        } else if (!schemeConfig.equals(that.schemeConfig)) {
            return false;
        }
        if (baseResp == null) {
            if (that.baseResp != null) {
                return false;
            }
        } else if (!baseResp.equals(that.baseResp)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Field order fixes the value: if schemeConfig hashes to 1 and baseResp to 2, the result
        // is 1*31+2 = 33.
        int code = 0;
        code = code * 31 + (schemeConfig == null ? 0: schemeConfig.hashCode());
        code = code * 31 + (baseResp == null ? 0: baseResp.hashCode());
        return code;
    }
}
