package com.melsatro.teltenex.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Equality goes field by field over imageUris, courseId, retryTaskId and baseReq. A null field
 * equals only another null.
 */
@RpcKeep
public final class TelteNexUgc$UgcGenerateReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    @NameAlias("image_uris")
    public List<String> imageUris;
    
    @RpcFieldTag(id = 2)
    @NameAlias("course_id")
    public String courseId;
    
    @RpcFieldTag(id = 3)
    @NameAlias("retry_task_id")
    public String retryTaskId;
    
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * Object.clone is shallow, so the copy shares the same imageUris list and baseReq with the
     * original.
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
        // Null and other types fall through to Object.equals, which returns false after the
        // identity check.
        if (!(obj instanceof TelteNexUgc$UgcGenerateReq)) {
            return super.equals(obj);
        }
        TelteNexUgc$UgcGenerateReq other = (TelteNexUgc$UgcGenerateReq) obj;
        List<String> list = this.imageUris;
        if (list != null) {
            // List equality depends on order, so the same URIs in a different order do not match.
            if (!list.equals(other.imageUris)) {
                return false;
            }
        } else if (other.imageUris != null) {
            return false;
        }
        String courseId = this.courseId;
        if (courseId != null) {
            if (!courseId.equals(other.courseId)) {
                return false;
            }
        } else if (other.courseId != null) {
            return false;
        }
        String retryTaskId = this.retryTaskId;
        if (retryTaskId != null) {
            if (!retryTaskId.equals(other.retryTaskId)) {
                return false;
            }
        } else if (other.retryTaskId != null) {
            return false;
        }
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = other.baseReq;
        if (baseReq != null) {
            if (!baseReq.equals(otherBaseReq)) {
                return false;
            }
        } else if (otherBaseReq != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<String> list = this.imageUris;
        int baseReqHash = 0;
        // Each field folds in as hash * 31 + fieldHash in declaration order, with null as 0. Int
        // overflow simply wraps.
        int hash = ((list != null ? list.hashCode() : 0) + 0) * 31;
        String courseId = this.courseId;
        int hashWithCourseId = (hash + (courseId != null ? courseId.hashCode() : 0)) * 31;
        String retryTaskId = this.retryTaskId;
        int hashWithRetryTaskId = (hashWithCourseId + (retryTaskId != null ? retryTaskId.hashCode() : 0)) * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        if (baseReq != null) {
            baseReqHash = baseReq.hashCode();
        }
        return hashWithRetryTaskId + baseReqHash;
    }
}
