package com.welsato.h.ei_reading.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Groups books under one module. equals and hashCode descend into every book and its chapters, so
 * each costs a walk over the whole module.
 */
@RpcKeep
public final class PB_EI_READING$ToolsReadingModule implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public String moduleID; // 模块ID

    /**
     * A null list and an empty list differ under equals, and book order matters.
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_EI_READING$ToolsReadingBook> mainBooks; // 本模块中的主要书籍

    @RpcFieldTag(id = 3)
    public String desc; // 模块描述

    @RpcFieldTag(id = 4)
    public String coverColor; // 封面色值

    @RpcFieldTag(id = 5)
    public String coverUrl; // 封面URL

    @RpcFieldTag(id = 6)
    public String moduleName; // 模块名称

    /**
     * version takes part in equals and hashCode like any other field. Two modules that differ only
     * in version are unequal.
     */
    @RpcFieldTag(
            id = 7
    )
    public long version;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_EI_READING$ToolsReadingModule)) {
            // For null or another type this is Object identity, which the check above has already
            // excluded, so the result is false.
            return super.equals(obj);
        }
        PB_EI_READING$ToolsReadingModule o = (PB_EI_READING$ToolsReadingModule) obj;
        if (this.moduleID != null ? !this.moduleID.equals(o.moduleID) : o.moduleID != null) {
            return false;
        }
        if (this.mainBooks != null ? !this.mainBooks.equals(o.mainBooks) : o.mainBooks != null) {
            return false;
        }
        if (this.desc != null ? !this.desc.equals(o.desc) : o.desc != null) {
            return false;
        }
        if (this.coverColor != null ? !this.coverColor.equals(o.coverColor) : o.coverColor != null) {
            return false;
        }
        if (this.coverUrl != null ? !this.coverUrl.equals(o.coverUrl) : o.coverUrl != null) {
            return false;
        }
        if (this.moduleName != null ? !this.moduleName.equals(o.moduleName) : o.moduleName != null) {
            return false;
        }
        return this.version == o.version;
    }

    @Override
    public int hashCode() {
        int partial = 0 * 31;
        String text = this.moduleID;
        int result = (partial + (text != null ? text.hashCode() : 0)) * 31;
        List<PB_EI_READING$ToolsReadingBook> books = this.mainBooks;
        partial = (result + (books != null ? books.hashCode() : 0)) * 31;
        text = this.desc;
        result = (partial + (text != null ? text.hashCode() : 0)) * 31;
        text = this.coverColor;
        partial = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.coverUrl;
        result = (partial + (text != null ? text.hashCode() : 0)) * 31;
        text = this.moduleName;
        partial = (result + (text != null ? text.hashCode() : 0)) * 31;
        int versionHash = (int) (this.version ^ this.version >>> 32);
        // The last field is added without a further * 31. The trailing + 0 changes nothing.
        return partial + versionHash + 0;
    }
}
