package com.welsato.h.ei_lingo.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Rating request; unlike the other requests it has no baseReq field. entityId carries the alias
 * entity_id.
 */
@RpcKeep
public final class PB_EI_LINGO$RateLingoReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 3)
    public String comment;

    @NameAlias("entity_id")
    @RpcFieldTag(id = 1)
    public String entityId;

    /**
     * Options are boxed Integers compared in order, so [1, 2] and [2, 1] are unequal.
     */
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
    public List<Integer> options;

    @RpcFieldTag(id = 2)
    public int score;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_EI_LINGO$RateLingoReq)) {
            return super.equals(o);
        }
        PB_EI_LINGO$RateLingoReq req = (PB_EI_LINGO$RateLingoReq) o;
        String entityId = this.entityId;
        if (entityId == null ? req.entityId != null : !entityId.equals(req.entityId)) {
            return false;
        }
        if (this.score != req.score) {
            return false;
        }
        String comment = this.comment;
        if (comment == null ? req.comment != null : !comment.equals(req.comment)) {
            return false;
        }
        List<Integer> options = this.options;
        List<Integer> otherOptions = req.options;
        return options == null ? otherOptions == null : options.equals(otherOptions);
    }

    @Override
    public int hashCode() {
        String entityId = this.entityId;
        int initial = 0 * 31;
        int afterEntityId = ((entityId != null ? entityId.hashCode() : 0) + initial) * 31;
        int score = this.score;
        String comment = this.comment;
        // score is added as is: ((h(entityId)*31 + score)*31 + h(comment))*31 + h(options). With
        // all references null and score 3, that is 3*31*31 = 2883.
        int afterComment = (((afterEntityId + score) * 31) + (comment != null ? comment.hashCode() : 0)) * 31;
        List<Integer> options = this.options;
        return afterComment + (options != null ? options.hashCode() : 0);
    }
}
