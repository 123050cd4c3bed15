package com.welsato.h.ei_lingo.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_question.proto.MODEL_QUESTION$KeyPoint;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import app.binding3.NameAlias;

/**
 * Response message. keyPoints (tag 2) and keyPointsAll (tag 10) are separate maps, each compared
 * and hashed on its own.
 */
@RpcKeep
public final class PB_EI_LINGO$HighLightLingoV2Resp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    /**
     * Map equality ignores entry order. A null map and an empty map are unequal, yet both add 0 to
     * the hash, since an empty Map hashes to 0.
     */
    @RpcFieldTag(id = 2)
    public Map<String, MODEL_QUESTION$KeyPoint> keyPoints;

    @RpcFieldTag(id = 10)
    public Map<String, MODEL_QUESTION$KeyPoint> keyPointsAll;

    /**
     * keywords holds Phrases, the same element type as the phrases lists in the other responses.
     * List equality is order-sensitive.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_EI_LINGO$Phrases> keywords;

    @RpcFieldTag(id = 3)
    public String newAnswerText;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: both maps, the keywords list and baseResp are shared with the clone.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_EI_LINGO$HighLightLingoV2Resp)) {
            return super.equals(o);
        }
        PB_EI_LINGO$HighLightLingoV2Resp resp = (PB_EI_LINGO$HighLightLingoV2Resp) o;
        List<PB_EI_LINGO$Phrases> keywords = this.keywords;
        if (keywords == null ? resp.keywords != null : !keywords.equals(resp.keywords)) {
            return false;
        }
        Map<String, MODEL_QUESTION$KeyPoint> keyPoints = this.keyPoints;
        if (keyPoints == null ? resp.keyPoints != null : !keyPoints.equals(resp.keyPoints)) {
            return false;
        }
        String newAnswerText = this.newAnswerText;
        if (newAnswerText == null ? resp.newAnswerText != null : !newAnswerText.equals(resp.newAnswerText)) {
            return false;
        }
        Map<String, MODEL_QUESTION$KeyPoint> keyPointsAll = this.keyPointsAll;
        if (keyPointsAll == null ? resp.keyPointsAll != null : !keyPointsAll.equals(resp.keyPointsAll)) {
            return false;
        }
        PB_Base$BaseResp baseResp = this.baseResp;
        PB_Base$BaseResp otherBaseResp = resp.baseResp;
        return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
    }

    @Override
    public int hashCode() {
        List<PB_EI_LINGO$Phrases> keywords = this.keywords;
        int initial = 0 * 31;
        // Five fields are folded with multiplier 31 from a seed of 0. int overflow wraps silently,
        // which is expected for a hash.
        int afterKeywords = ((keywords != null ? keywords.hashCode() : 0) + initial) * 31;
        Map<String, MODEL_QUESTION$KeyPoint> keyPoints = this.keyPoints;
        int afterKeyPoints = (afterKeywords + (keyPoints != null ? keyPoints.hashCode() : 0)) * 31;
        String newAnswerText = this.newAnswerText;
        int afterAnswerText = (afterKeyPoints + (newAnswerText != null ? newAnswerText.hashCode() : 0)) * 31;
        Map<String, MODEL_QUESTION$KeyPoint> keyPointsAll = this.keyPointsAll;
        int afterKeyPointsAll = (afterAnswerText + (keyPointsAll != null ? keyPointsAll.hashCode() : 0)) * 31;
        PB_Base$BaseResp baseResp = this.baseResp;
        return afterKeyPointsAll + (baseResp != null ? baseResp.hashCode() : 0);
    }
}
