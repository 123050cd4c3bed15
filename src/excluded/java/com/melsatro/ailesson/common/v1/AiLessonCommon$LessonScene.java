package com.melsatro.ailesson.common.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Scene record. Its three REPEATED lists compare order-sensitively, and a null list never equals
 * an empty one.
 */
@RpcKeep
public final class AiLessonCommon$LessonScene implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public int order;

    @NameAlias("scene_id")
    @RpcFieldTag(id = 2)
    public String sceneId;

    @NameAlias("chapter_id")
    @RpcFieldTag(id = 3)
    public String chapterId;

    @NameAlias("composition_id")
    @RpcFieldTag(id = 4)
    public String compositionId;

    @RpcFieldTag(id = 5)
    public String title;

    @RpcFieldTag(id = 6)
    public String purpose;

    @NameAlias("owner_gate")
    @RpcFieldTag(id = 7)
    public String ownerGate;

    /**
     * The doubles go through Double.compare and doubleToLongBits, so NaN equals NaN and 0.0
     * differs from -0.0, in both equals and hashCode.
     */
    @NameAlias("global_start_sec")
    @RpcFieldTag(id = 8)
    public double globalStartSec;

    @NameAlias("duration_sec")
    @RpcFieldTag(id = 9)
    public double durationSec;

    @RpcFieldTag(id = 10)
    public AiLessonCommon$LessonSceneAudio audio;

    @RpcFieldTag(id = 11)
    public String narration;

    @RpcFieldTag(id = 12, tag = RpcFieldTag.Tag.REPEATED)
    public List<AiLessonCommon$LessonSceneCue> cues;

    @RpcFieldTag(id = 13, tag = RpcFieldTag.Tag.REPEATED)
    public List<AiLessonCommon$LessonSceneReveal> reveals;

    @RpcFieldTag(id = 14, tag = RpcFieldTag.Tag.REPEATED)
    public List<AiLessonCommon$LessonSceneAction> actions;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // This is a shallow copy. audio, cues, reveals and actions are shared with the original,
        // so mutating one object's lists affects the other.
        return super.clone();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof AiLessonCommon$LessonScene)) {
            return super.equals(object);
        }
        AiLessonCommon$LessonScene another = (AiLessonCommon$LessonScene) object;
        if (this.order != another.order) {
            return false;
        }
        if (this.sceneId == null ? another.sceneId != null : !this.sceneId.equals(another.sceneId)) {
            return false;
        }
        if (this.chapterId == null ? another.chapterId != null : !this.chapterId.equals(another.chapterId)) {
            return false;
        }
        if (this.compositionId == null ? another.compositionId != null : !this.compositionId.equals(another.compositionId)) {
            return false;
        }
        if (this.title == null ? another.title != null : !this.title.equals(another.title)) {
            return false;
        }
        if (this.purpose == null ? another.purpose != null : !this.purpose.equals(another.purpose)) {
            return false;
        }
        if (this.ownerGate == null ? another.ownerGate != null : !this.ownerGate.equals(another.ownerGate)) {
            return false;
        }
        // Plain != would make NaN unequal to itself and 0.0 equal to -0.0, which would break
        // agreement with the bit-based hash below.
        if (Double.compare(this.globalStartSec, another.globalStartSec) != 0) {
            return false;
        }
        if (Double.compare(this.durationSec, another.durationSec) != 0) {
            return false;
        }
        if (this.audio == null ? another.audio != null : !this.audio.equals(another.audio)) {
            return false;
        }
        if (this.narration == null ? another.narration != null : !this.narration.equals(another.narration)) {
            return false;
        }
        if (this.cues == null ? another.cues != null : !this.cues.equals(another.cues)) {
            return false;
        }
        if (this.reveals == null ? another.reveals != null : !this.reveals.equals(another.reveals)) {
            return false;
        }
        if (this.actions == null ? another.actions != null : !this.actions.equals(another.actions)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + order;
        result = result * 31 + (sceneId == null ? 0 : sceneId.hashCode());
        result = result * 31 + (chapterId == null ? 0 : chapterId.hashCode());
        result = result * 31 + (compositionId == null ? 0 : compositionId.hashCode());
        result = result * 31 + (title == null ? 0 : title.hashCode());
        result = result * 31 + (purpose == null ? 0 : purpose.hashCode());
        result = result * 31 + (ownerGate == null ? 0 : ownerGate.hashCode());
        // This is the same fold as Double.hashCode. For 1.0 the bits are 0x3FF0000000000000, so
        // the term is 0x3FF00000.
        result = result * 31 + (int) (Double.doubleToLongBits(this.globalStartSec) ^ (Double.doubleToLongBits(this.globalStartSec) >>> 32));
        result = result * 31 + (int) (Double.doubleToLongBits(this.durationSec) ^ (Double.doubleToLongBits(this.durationSec) >>> 32));
        result = result * 31 + (audio == null ? 0 : audio.hashCode());
        result = result * 31 + (narration == null ? 0 : narration.hashCode());
        result = result * 31 + (cues == null ? 0 : cues.hashCode());
        result = result * 31 + (reveals == null ? 0 : reveals.hashCode());
        result = result * 31 + (actions == null ? 0 : actions.hashCode());
        return result;
    }
}
