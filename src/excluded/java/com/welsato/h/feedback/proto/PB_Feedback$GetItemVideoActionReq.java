package com.welsato.h.feedback.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * equals and hashCode use exactly the two fields, videoID and baseReq. A null field matches only
 * null.
 */
@RpcKeep
public final class PB_Feedback$GetItemVideoActionReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(id = 1)
    @NameAlias("VideoID")
    public String videoID;


    /**
     * Shallow copy. The clone shares the baseReq object.
     */
    public Object clone() throws CloneNotSupportedException {
        PB_Feedback$GetItemVideoActionReq clone = (PB_Feedback$GetItemVideoActionReq) super.clone();
        return clone;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_Feedback$GetItemVideoActionReq)) {
            return super.equals(obj);
        }
        PB_Feedback$GetItemVideoActionReq other = (PB_Feedback$GetItemVideoActionReq) obj;
        String videoID = this.videoID;
        if (videoID != null ? !videoID.equals(other.videoID) : other.videoID != null) {
            return false;
        }
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = other.baseReq;
        if (baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The result is videoID's hash times 31 plus baseReq's hash. With both fields null, the
        // result is 0.
        int result = (0 + (this.videoID != null ? this.videoID.hashCode() : 0)) * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        return result + (baseReq != null ? baseReq.hashCode() : 0);
    }
}
