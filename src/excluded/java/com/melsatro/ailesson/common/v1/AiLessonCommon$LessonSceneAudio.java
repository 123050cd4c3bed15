package com.melsatro.ailesson.common.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class AiLessonCommon$LessonSceneAudio implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public String file;

    /**
     * The times are primitive seconds, so an unset start or duration reads as 0.0.
     */
    @RpcFieldTag(id = 2)
    @NameAlias(value = "start_sec")
    public double startSec;

    @RpcFieldTag(id = 3)
    @NameAlias(value = "duration_sec")
    public double durationSec;

    @RpcFieldTag(id = 4)
    @NameAlias(value = "duration_estimated")
    public boolean durationEstimated;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object that) {
        if (that == this) return true;
        if (!(that instanceof AiLessonCommon$LessonSceneAudio)) return super.equals(that);
        AiLessonCommon$LessonSceneAudio other = (AiLessonCommon$LessonSceneAudio) that;
        // Double.compare makes NaN equal to NaN, which keeps equals consistent with the bit-based
        // hash below.
        return (this.file == null ? other.file == null : this.file.equals(other.file)) && (Double.compare(this.startSec, other.startSec) == 0) && (Double.compare(this.durationSec, other.durationSec) == 0) && (this.durationEstimated == other.durationEstimated);
    }

    @Override
    public int hashCode() {
        // With file null, both times 0.0 and durationEstimated true, the hash is 1, because every
        // earlier step leaves 0.
        int result = 0;
        result = result * 31 + ((this.file != null) ? this.file.hashCode() : 0);
        result = result * 31 + (int) (Double.doubleToLongBits(this.startSec)^(Double.doubleToLongBits(this.startSec)>>>32));
        result = result * 31 + (int) (Double.doubleToLongBits(this.durationSec)^(Double.doubleToLongBits(this.durationSec)>>>32));
        result = result * 31 + (this.durationEstimated ? 1 : 0);
        return result;
    }
}
