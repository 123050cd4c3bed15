package com.welsato.h.ei_reading.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * popularModule and allBookModule are single messages, while collectionModules and
 * historyReadingBooks are lists. Any of them may be null.
 */
@RpcKeep
public final class PB_EI_READING$GetReadingModuleListResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public PB_EI_READING$ToolsReadingModule popularModule;
    @RpcFieldTag(
            id = 2,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<PB_EI_READING$ToolsReadingModule> collectionModules;
    @RpcFieldTag(
            id = 3
    )
    public PB_EI_READING$ToolsReadingModule allBookModule;
    @RpcFieldTag(
            id = 4,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<PB_EI_READING$ToolsReadingBook> historyReadingBooks;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: nested modules, lists and baseResp are shared with the clone.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_READING$GetReadingModuleListResp)) {
            // This is Object.equals. Other types and null give false, since identity was already
            // tested.
            return super.equals(o);
        } else {
            PB_EI_READING$GetReadingModuleListResp resp = (PB_EI_READING$GetReadingModuleListResp)o;
            if (this.popularModule != null) {
                if (!this.popularModule.equals(resp.popularModule)) {
                    return false;
                }
            } else if (resp.popularModule != null) {
                return false;
            }

            // A null list and an empty list are not equal, and element order matters.
            if (this.collectionModules != null) {
                if (!this.collectionModules.equals(resp.collectionModules)) {
                    return false;
                }
            } else if (resp.collectionModules != null) {
                return false;
            }

            if (this.allBookModule != null) {
                if (!this.allBookModule.equals(resp.allBookModule)) {
                    return false;
                }
            } else if (resp.allBookModule != null) {
                return false;
            }

            if (this.historyReadingBooks != null) {
                if (!this.historyReadingBooks.equals(resp.historyReadingBooks)) {
                    return false;
                }
            } else if (resp.historyReadingBooks != null) {
                return false;
            }

            // baseResp is compared last, and its result is returned directly.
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
        // If every field is null, the hash is 0. An empty collectionModules with everything else
        // null gives 1 * 31^3 = 29791. Keep these fields the same as those in equals.
        result = 31 * result + (this.popularModule != null ? this.popularModule.hashCode() : 0);
        result = 31 * result + (this.collectionModules != null ? this.collectionModules.hashCode() : 0);
        result = 31 * result + (this.allBookModule != null ? this.allBookModule.hashCode() : 0);
        result = 31 * result + (this.historyReadingBooks != null ? this.historyReadingBooks.hashCode() : 0);
        result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
