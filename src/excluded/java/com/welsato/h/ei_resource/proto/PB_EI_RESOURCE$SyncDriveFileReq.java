package com.welsato.h.ei_resource.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_RESOURCE$SyncDriveFileReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_EI_RESOURCE$GoogleDriveFileItem> fileItemList;

    /**
     * Shallow copy through Object.clone: the copy shares the same list and BaseReq instances.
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
        // Any other type falls back to Object identity, which the check above already ruled out,
        // so the result is false.
        if (!(obj instanceof PB_EI_RESOURCE$SyncDriveFileReq)) {
            return super.equals(obj);
        }
        PB_EI_RESOURCE$SyncDriveFileReq other = (PB_EI_RESOURCE$SyncDriveFileReq) obj;
        List<PB_EI_RESOURCE$GoogleDriveFileItem> list = this.fileItemList;
        if (list != null ? !list.equals(other.fileItemList) : other.fileItemList != null) {
            return false;
        }
        PB_Base$BaseReq thisBaseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = other.baseReq;
        if (thisBaseReq != null ? thisBaseReq.equals(otherBaseReq) : otherBaseReq == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, with null counting as 0. The result is
        // 31 * listHash + baseReqHash, so two nulls give 0.
        List<PB_EI_RESOURCE$GoogleDriveFileItem> list = this.fileItemList;
        int hashCode = 0;
        int i = (((list != null ? list.hashCode() : 0) + 0) * 31) + 0;
        PB_Base$BaseReq thisBaseReq = this.baseReq;
        if (thisBaseReq != null) {
            hashCode = thisBaseReq.hashCode();
        }
        return i + hashCode;
    }
}
