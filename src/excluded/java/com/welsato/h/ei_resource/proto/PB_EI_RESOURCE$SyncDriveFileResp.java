package com.welsato.h.ei_resource.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_question.proto.MODEL_QUESTION$QueryCorpus;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_RESOURCE$SyncDriveFileResp implements Serializable, Cloneable {
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<MODEL_QUESTION$QueryCorpus> resourceList;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * Shallow copy: the clone shares the resourceList and BaseResp references.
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
        // Other types fall back to Object identity, which is already false here, so they never
        // compare equal.
        if (!(obj instanceof PB_EI_RESOURCE$SyncDriveFileResp)) {
            return super.equals(obj);
        }
        PB_EI_RESOURCE$SyncDriveFileResp other = (PB_EI_RESOURCE$SyncDriveFileResp) obj;
        List<MODEL_QUESTION$QueryCorpus> list = this.resourceList;
        if (list != null ? !list.equals(other.resourceList) : other.resourceList != null) {
            return false;
        }
        PB_Base$BaseResp thisBaseResp = this.baseResp;
        PB_Base$BaseResp otherBaseResp = other.baseResp;
        if (thisBaseResp != null ? thisBaseResp.equals(otherBaseResp) : otherBaseResp == null) {
            return true;
        }
        return false;
    }

    /**
     * Null fields count as 0. The result is 31 * listHash + baseRespHash, covering exactly the
     * fields that equals checks.
     */
    @Override
    public int hashCode() {
        List<MODEL_QUESTION$QueryCorpus> list = this.resourceList;
        int hashCode = 0;
        int i = (((list != null ? list.hashCode() : 0) + 0) * 31) + 0;
        PB_Base$BaseResp thisBaseResp = this.baseResp;
        if (thisBaseResp != null) {
            hashCode = thisBaseResp.hashCode();
        }
        return i + hashCode;
    }
}
