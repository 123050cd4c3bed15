package com.welsato.h.ei_lingo.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Response message. answer has tag 2 and phrases tag 1, whatever the declaration order.
 */
@RpcKeep
public final class PB_EI_LINGO$HighLightLingoResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 2)
    public String answer;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    /**
     * A null list and an empty list are unequal here and hash differently: null adds 0, while an
     * empty List hashes to 1.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_EI_LINGO$Phrases> phrases;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_EI_LINGO$HighLightLingoResp)) {
            return super.equals(o);
        }
        PB_EI_LINGO$HighLightLingoResp resp = (PB_EI_LINGO$HighLightLingoResp) o;
        List<PB_EI_LINGO$Phrases> phrases = this.phrases;
        if (phrases == null ? resp.phrases != null : !phrases.equals(resp.phrases)) {
            return false;
        }
        String answer = this.answer;
        if (answer == null ? resp.answer != null : !answer.equals(resp.answer)) {
            return false;
        }
        PB_Base$BaseResp baseResp = this.baseResp;
        PB_Base$BaseResp otherBaseResp = resp.baseResp;
        return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
    }

    @Override
    public int hashCode() {
        List<PB_EI_LINGO$Phrases> phrases = this.phrases;
        int initial = 0 * 31;
        // Changing phrases, answer or baseResp after this object is stored in a hash-based
        // collection changes its hash, and it can no longer be found there.
        int afterPhrases = ((phrases != null ? phrases.hashCode() : 0) + initial) * 31;
        String answer = this.answer;
        int afterAnswer = (afterPhrases + (answer != null ? answer.hashCode() : 0)) * 31;
        PB_Base$BaseResp baseResp = this.baseResp;
        return afterAnswer + (baseResp != null ? baseResp.hashCode() : 0);
    }
}
