package com.welsato.h.ei_bookmark.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_Bookmark$RemoveBookmarkQuestionReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Numeric ids go in id 1 and string ids in id 2. The two lists are separate and may differ in
     * length or be null.
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Long> questionIDList;

    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(
            id = 2,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<String> questionIDStrList;

    /**
     * The clone shares both lists with the original, so editing either list affects both requests.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else if(!(obj instanceof PB_EI_Bookmark$RemoveBookmarkQuestionReq)) {
            return super.equals(obj);
        } else {
            PB_EI_Bookmark$RemoveBookmarkQuestionReq oneRemoveBookmarkQuestionReq = (PB_EI_Bookmark$RemoveBookmarkQuestionReq)obj;
            // A null list equals only null, so a request with an empty questionIDStrList differs
            // from one where that list is null.
            return (this.questionIDList == null?oneRemoveBookmarkQuestionReq.questionIDList == null:this.questionIDList.equals(oneRemoveBookmarkQuestionReq.questionIDList)) && (this.questionIDStrList == null?oneRemoveBookmarkQuestionReq.questionIDStrList == null:this.questionIDStrList.equals(oneRemoveBookmarkQuestionReq.questionIDStrList)) && (this.baseReq == null?oneRemoveBookmarkQuestionReq.baseReq == null:this.baseReq.equals(oneRemoveBookmarkQuestionReq.baseReq));
        }
    }

    public int hashCode() {
        byte result = 0;
        int result1 = result * 31 + (this.questionIDList != null?this.questionIDList.hashCode():0);
        result1 = result1 * 31 + (this.questionIDStrList != null?this.questionIDStrList.hashCode():0);
        result1 = result1 * 31 + (this.baseReq != null?this.baseReq.hashCode():0);
        return result1;
    }
}
