package com.melsatro.teltenex.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Identifies a task by taskId alone, plus the common baseReq.
 */
@RpcKeep
public final class TelteNexUgc$UgcTaskStatusReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    
    @RpcFieldTag(id = 1)
    @NameAlias("task_id")
    public String taskId;
    
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Null and other types reach Object.equals, which returns false after the identity check.
        if (!(obj instanceof TelteNexUgc$UgcTaskStatusReq)) {
            return super.equals(obj);
        }
        TelteNexUgc$UgcTaskStatusReq other = (TelteNexUgc$UgcTaskStatusReq) obj;
        String taskId = this.taskId;
        if (taskId != null) {
            if (!taskId.equals(other.taskId)) {
                return false;
            }
        } else if (other.taskId != null) {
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
        String taskId = this.taskId;
        // For example, taskId "a" with a null baseReq hashes to 97 * 31 = 3007.
        int hash = (0 + (taskId != null ? taskId.hashCode() : 0)) * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        return hash + (baseReq != null ? baseReq.hashCode() : 0);
    }
}
