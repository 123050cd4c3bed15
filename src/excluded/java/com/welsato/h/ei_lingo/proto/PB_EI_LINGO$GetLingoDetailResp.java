package com.welsato.h.ei_lingo.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Response message. Declaration order does not follow tag ids (1, 3, 2); the tag, not the
 * position, identifies a field.
 */
@RpcKeep
public final class PB_EI_LINGO$GetLingoDetailResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    @RpcFieldTag(id = 1)
    public String description;

    @RpcFieldTag(id = 3)
    public String name;

    /**
     * REPEATED marks a list field. equals compares it element by element in order, so the same
     * phrases in another order are unequal.
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_EI_LINGO$Phrases> phrases;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone is shallow: the clone shares the phrases list and baseResp with the
        // original, so changing one list changes both.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_EI_LINGO$GetLingoDetailResp)) {
            return super.equals(o);
        }
        PB_EI_LINGO$GetLingoDetailResp resp = (PB_EI_LINGO$GetLingoDetailResp) o;
        String description = this.description;
        if (description == null ? resp.description != null : !description.equals(resp.description)) {
            return false;
        }
        List<PB_EI_LINGO$Phrases> phrases = this.phrases;
        if (phrases == null ? resp.phrases != null : !phrases.equals(resp.phrases)) {
            return false;
        }
        String name = this.name;
        if (name == null ? resp.name != null : !name.equals(resp.name)) {
            return false;
        }
        PB_Base$BaseResp baseResp = this.baseResp;
        PB_Base$BaseResp otherBaseResp = resp.baseResp;
        return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
    }

    @Override
    public int hashCode() {
        // Covers exactly the fields equals compares; a field added to one must be added to the
        // other, or equal objects could hash apart.
        int hashCode = 0 * 31;
        String description = this.description;
        int afterDescription = (hashCode + (description != null ? description.hashCode() : 0)) * 31;
        List<PB_EI_LINGO$Phrases> phrases = this.phrases;
        int afterPhrases = (afterDescription + (phrases != null ? phrases.hashCode() : 0)) * 31;
        String name = this.name;
        int afterName = (afterPhrases + (name != null ? name.hashCode() : 0)) * 31;
        PB_Base$BaseResp baseResp = this.baseResp;
        return afterName + (baseResp != null ? baseResp.hashCode() : 0);
    }
}
