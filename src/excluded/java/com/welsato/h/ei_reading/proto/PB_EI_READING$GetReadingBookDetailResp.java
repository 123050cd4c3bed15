package com.welsato.h.ei_reading.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_READING$GetReadingBookDetailResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public PB_EI_READING$ToolsReadingBook book;
    @RpcFieldTag(
            id = 2
    )
    public PB_EI_READING$ReadingBookDetailTabConfig tabConfig;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: book, tabConfig and baseResp are shared with the clone, not duplicated.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_READING$GetReadingBookDetailResp)) {
            // This is Object.equals. Since o == this was already tested, any other type or null
            // gives false.
            return super.equals(o);
        } else {
            PB_EI_READING$GetReadingBookDetailResp resp = (PB_EI_READING$GetReadingBookDetailResp)o;
            // Each nested message is compared with its own equals, and null equals only null.
            // Fields are checked in declaration order and the first mismatch returns.
            if (this.book != null) {
                if (!this.book.equals(resp.book)) {
                    return false;
                }
            } else if (resp.book != null) {
                return false;
            }

            if (this.tabConfig != null) {
                if (!this.tabConfig.equals(resp.tabConfig)) {
                    return false;
                }
            } else if (resp.tabConfig != null) {
                return false;
            }

            if (this.baseResp != null) {
                return this.baseResp.equals(resp.baseResp);
            } else {
                return resp.baseResp == null;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Keep the fields hashed here in step with those compared in equals.
        result = 31 * result + (this.book != null ? this.book.hashCode() : 0);
        result = 31 * result + (this.tabConfig != null ? this.tabConfig.hashCode() : 0);
        result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
