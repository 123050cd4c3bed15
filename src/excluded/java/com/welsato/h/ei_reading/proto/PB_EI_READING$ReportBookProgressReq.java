package com.welsato.h.ei_reading.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * 上报阅读进度
 */
@RpcKeep
public final class PB_EI_READING$ReportBookProgressReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * 书籍ID
     * field ID: 1
     */
    @RpcFieldTag(id = 1)
    public String bookId;

    /**
     * 当前阅读章节序号
     * field ID: 2
     */
    @RpcFieldTag(id = 2)
    public long currentReadChapterNo;

    /**
     * 书籍模块类型
     * field ID: 3
     */
    @RpcFieldTag(id = 3)
    public int bookModuleType;

    /**
     * field ID: 4
     */
    @RpcFieldTag(id = 4)
    public String featureProgress;

    /**
     * Field 255 carries the base request, aliased as BaseReq, apart from the numbered fields 1 to
     * 4.
     */
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override
    public boolean equals(Object another) {
        if (another == this) {
            return true;
        }
        if (!(another instanceof PB_EI_READING$ReportBookProgressReq)) {
            return super.equals(another);
        }
        PB_EI_READING$ReportBookProgressReq another_ = (PB_EI_READING$ReportBookProgressReq) another;

        if (this.bookId != null ? !this.bookId.equals(another_.bookId) : another_.bookId != null) {
            return false;
        }
        if (this.currentReadChapterNo != another_.currentReadChapterNo) {
            return false;
        }
        if (this.bookModuleType != another_.bookModuleType) {
            return false;
        }
        if (this.featureProgress != null ? !this.featureProgress.equals(another_.featureProgress) : another_.featureProgress != null) {
            return false;
        }
        // baseReq is compared through its own equals, so two requests match only if their base
        // requests do too.
        if (this.baseReq != null ? !this.baseReq.equals(another_.baseReq) : another_.baseReq != null) {
            return false;
        }


        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + ((bookId != null) ? bookId.hashCode() : 0);
        result = 31 * result + (int) (currentReadChapterNo ^ (currentReadChapterNo >>> 32));
        // The int module type is added unchanged. Example: with only bookModuleType 2 set and the
        // other fields null or zero, the hash is 2*31*31 = 1922.
        result = 31 * result + bookModuleType;
        result = 31 * result + ((featureProgress != null) ? featureProgress.hashCode() : 0);
        result = 31 * result + ((baseReq != null) ? baseReq.hashCode() : 0);


        return result;
    }

    /**
     * super.clone copies fields shallowly, so the copy shares the same baseReq object and a change
     * through either one shows in both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        PB_EI_READING$ReportBookProgressReq newObject = (PB_EI_READING$ReportBookProgressReq) super.clone();

        return newObject;
    }
}
