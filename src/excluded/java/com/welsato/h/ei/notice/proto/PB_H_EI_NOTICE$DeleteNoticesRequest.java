package com.welsato.h.ei.notice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Request with the notice ids to delete, an unread flag and the common request header.
 */
@RpcKeep
public final class PB_H_EI_NOTICE$DeleteNoticesRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(

            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
    )
    @NameAlias("NoticeIDs")
    public List<Long> noticeIDs;

    @RpcFieldTag(

            id = 2
    )
    @NameAlias("IsUnread")
    public boolean isUnread;

    @RpcFieldTag(

            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: noticeIDs and baseReq are shared, so changing the list through either
        // instance changes both.
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_H_EI_NOTICE$DeleteNoticesRequest)) {
            // Object.equals compares identity, which the first check already ruled out, so any
            // other type yields false.
            return super.equals(other);
        } else {
            PB_H_EI_NOTICE$DeleteNoticesRequest otherInstance = (PB_H_EI_NOTICE$DeleteNoticesRequest)other;
            List<Long> thisNoticeIDs = this.noticeIDs;
            List<Long> otherNoticeIDs = otherInstance.noticeIDs;
            if (thisNoticeIDs == null) {
                if (otherNoticeIDs != null) {
                    return false;
                }
            } else if (!thisNoticeIDs.equals(otherNoticeIDs)) {
                return false;
            }

            if (this.isUnread != otherInstance.isUnread) {
                return false;
            } else {
                PB_Base$BaseReq thisBaseReq = this.baseReq;
                PB_Base$BaseReq otherBaseReq = otherInstance.baseReq;
                if (thisBaseReq == null) {
                    if (otherBaseReq != null) {
                        return false;
                    }
                } else if (!thisBaseReq.equals(otherBaseReq)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        List<Long> noticeIDsValue = this.noticeIDs;
        int result = 0 * 31 + (noticeIDsValue == null ? 0 : noticeIDsValue.hashCode());
        result = result * 31 + (this.isUnread ? 1 : 0);
        PB_Base$BaseReq baseReqValue = this.baseReq;
        result = result * 31 + (baseReqValue == null ? 0 : baseReqValue.hashCode());
        return result;
    }
}
