package com.welsato.h.tutor_pro.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * Response holding a list of knowledge points plus baseResp.
 */
@RpcKeep
public final class PB_TUTORPRO$GetTutorProKnowledgePointResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    /**
     * A null list and an empty list are distinct here. Null adds 0 to the hash, while an empty
     * list's hash is 1.
     */
    @RpcFieldTag(
        id = 1,
        tag = RpcFieldTag.Tag.REPEATED
    )
    public List<PB_TUTORPRO$TutorProKnowledgePoint> points;
    @RpcFieldTag(
        id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_TUTORPRO$GetTutorProKnowledgePointResp() {
    }

    /**
     * Shallow copy: the points list is shared with the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_TUTORPRO$GetTutorProKnowledgePointResp)) {
            return super.equals(other);
        } else {
            PB_TUTORPRO$GetTutorProKnowledgePointResp another = (PB_TUTORPRO$GetTutorProKnowledgePointResp)other;
            List<PB_TUTORPRO$TutorProKnowledgePoint> points = this.points;
            if (points != null) {
                // Comparison is order-sensitive and checks elements one by one through
                // TutorProKnowledgePoint.equals.
                if (!points.equals(another.points)) {
                    return false;
                }
            } else if (another.points != null) {
                return false;
            }

            PB_Base$BaseResp baseResp = this.baseResp;
            if (baseResp != null) {
                if (!baseResp.equals(another.baseResp)) {
                    return false;
                }
            } else if (another.baseResp != null) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        int result = 0;
        int nullHash = 0;
        result = result * 31 + (this.points != null ? this.points.hashCode() : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : nullHash);
        return result;
    }
}
