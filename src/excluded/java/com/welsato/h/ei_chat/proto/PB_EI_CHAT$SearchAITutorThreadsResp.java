package com.welsato.h.ei_chat.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * A null items list and an empty one are not equal, because equals only matches null against null.
 */
@RpcKeep
public final class PB_EI_CHAT$SearchAITutorThreadsResp implements Serializable, Cloneable {

    private static final long serialVersionUID = 0;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    @NameAlias("HasMore")
    @RpcFieldTag(id = 4)
    public boolean hasMore;

    @NameAlias("Items")
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_EI_CHAT$AITutorThreadSearchItem> items;

    @NameAlias("NextCursor")
    @RpcFieldTag(id = 3)
    public String nextCursor;

    @NameAlias("TotalCount")
    @RpcFieldTag(id = 2)
    public long totalCount;

    /**
     * Shallow copy: the items list and baseResp are shared, so changing one copy's list changes
     * the other's.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        String nextCursor;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_EI_CHAT$SearchAITutorThreadsResp)) {
            return super.equals(obj);
        }
        PB_EI_CHAT$SearchAITutorThreadsResp other = (PB_EI_CHAT$SearchAITutorThreadsResp) obj;
        List<PB_EI_CHAT$AITutorThreadSearchItem> items = this.items;
        if ((items != null ? !items.equals(other.items) : other.items != null) || this.totalCount != other.totalCount || ((nextCursor = this.nextCursor) != null ? !nextCursor.equals(other.nextCursor) : other.nextCursor != null) || this.hasMore != other.hasMore) {
            return false;
        }
        PB_Base$BaseResp baseResp = this.baseResp;
        PB_Base$BaseResp otherBaseResp = other.baseResp;
        return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
    }

    @Override
    public int hashCode() {
        List<PB_EI_CHAT$AITutorThreadSearchItem> items = this.items;
        int baseRespHash = 0;
        int result = ((items != null ? items.hashCode() : 0) + 0) * 31;
        long totalCount = this.totalCount;
        // A long is folded as high word XOR low word; totalCount 0x1_0000_0001 gives 1 ^ 1 = 0,
        // the same as totalCount 0.
        int withCount = (result + ((int) (totalCount ^ (totalCount >>> 32)))) * 31;
        String nextCursor = this.nextCursor;
        // hasMore adds 1 or 0, not Boolean.hashCode's 1231/1237, so switching forms changes hash
        // values but not equality.
        int combined = (((withCount + (nextCursor != null ? nextCursor.hashCode() : 0)) * 31) + (this.hasMore ? 1 : 0)) * 31;
        PB_Base$BaseResp baseResp = this.baseResp;
        if (baseResp != null) {
            baseRespHash = baseResp.hashCode();
        }
        return combined + baseRespHash;
    }
}
