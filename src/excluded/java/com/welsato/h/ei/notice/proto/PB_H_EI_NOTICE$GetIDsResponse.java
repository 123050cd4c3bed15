package com.welsato.h.ei.notice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Response with a page of ids, a more-flag, member entries and the common response header.
 */
@RpcKeep
public final class PB_H_EI_NOTICE$GetIDsResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(

            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
    )
    @NameAlias("IDs")
    public List<Long> iDs;

    @RpcFieldTag(

            id = 2
    )
    @NameAlias("HasMore")
    public boolean hasMore;

    /**
     * Member entries, compared element by element with Ei_Member.equals in list order.
     */
    @RpcFieldTag(

            id = 3,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<PB_H_EI_NOTICE$Ei_Member> members;

    @RpcFieldTag(

            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: iDs, members and baseResp are shared with the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_H_EI_NOTICE$GetIDsResponse)) {
            return super.equals(other);
        } else {
            PB_H_EI_NOTICE$GetIDsResponse otherInstance = (PB_H_EI_NOTICE$GetIDsResponse)other;
            List<Long> thisIDs = this.iDs;
            List<Long> otherIDs = otherInstance.iDs;
            if (thisIDs == null) {
                if (otherIDs != null) {
                    return false;
                }
            } else if (!thisIDs.equals(otherIDs)) {
                return false;
            }

            if (this.hasMore != otherInstance.hasMore) {
                return false;
            } else {
                List<PB_H_EI_NOTICE$Ei_Member> thisMembers = this.members;
                List<PB_H_EI_NOTICE$Ei_Member> otherMembers = otherInstance.members;
                if (thisMembers == null) {
                    if (otherMembers != null) {
                        return false;
                    }
                } else if (!thisMembers.equals(otherMembers)) {
                    return false;
                }

                PB_Base$BaseResp thisBaseResp = this.baseResp;
                PB_Base$BaseResp otherBaseResp = otherInstance.baseResp;
                if (thisBaseResp == null) {
                    if (otherBaseResp != null) {
                        return false;
                    }
                } else if (!thisBaseResp.equals(otherBaseResp)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        List<Long> idsValue = this.iDs;
        // A null list adds 0, while an empty list adds 1 under the List.hashCode contract. This
        // matches equals treating the two as different.
        int result = 0 * 31 + (idsValue == null ? 0 : idsValue.hashCode());
        result = result * 31 + (this.hasMore ? 1 : 0);
        List<PB_H_EI_NOTICE$Ei_Member> membersValue = this.members;
        result = result * 31 + (membersValue == null ? 0 : membersValue.hashCode());
        PB_Base$BaseResp baseRespValue = this.baseResp;
        result = result * 31 + (baseRespValue == null ? 0 : baseRespValue.hashCode());
        return result;
    }
}
