package com.welsato.h.ei_reading.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Four request flags plus baseReq. Both equals and hashCode cover all five fields.
 */
@RpcKeep
public final class PB_EI_READING$GetReadingModuleListReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public boolean isNeedPopular;
    @RpcFieldTag(
            id = 2
    )
    public boolean isNeedCommonModules;
    @RpcFieldTag(
            id = 3
    )
    public boolean isNeedAllBookModules;
    @RpcFieldTag(
            id = 4
    )
    public boolean isNeedHistory;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: baseReq is shared with the clone.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_READING$GetReadingModuleListReq)) {
            // This is Object.equals. Identity was tested above, so other types and null give
            // false.
            return super.equals(o);
        } else {
            PB_EI_READING$GetReadingModuleListReq req = (PB_EI_READING$GetReadingModuleListReq)o;
            // Flags are checked in declaration order, and the first mismatch returns false.
            if (this.isNeedPopular != req.isNeedPopular) {
                return false;
            } else if (this.isNeedCommonModules != req.isNeedCommonModules) {
                return false;
            } else if (this.isNeedAllBookModules != req.isNeedAllBookModules) {
                return false;
            } else if (this.isNeedHistory != req.isNeedHistory) {
                return false;
            } else {
                if (this.baseReq != null) {
                    if (!this.baseReq.equals(req.baseReq)) {
                        return false;
                    }
                } else if (req.baseReq != null) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Each flag adds 1 or 0 before the next multiply by 31. With a null baseReq, setting only
        // isNeedPopular gives 923521 (31^4), while setting only isNeedHistory gives 31.
        result = 31 * result + (this.isNeedPopular ? 1 : 0);
        result = 31 * result + (this.isNeedCommonModules ? 1 : 0);
        result = 31 * result + (this.isNeedAllBookModules ? 1 : 0);
        result = 31 * result + (this.isNeedHistory ? 1 : 0);
        result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
