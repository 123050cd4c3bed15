package com.welsato.h.model_reading.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common$CoordinatePoint;
import com.welsato.h.model_vision.proto.Model_Vision$Sentence;

import java.io.Serializable;
import java.util.List;

/**
 * One paragraph of a page. It holds points and sentences as repeated fields, and either list may
 * be null.
 */
@RpcKeep
public final class MODEL_READING$ReadingParagraph implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public boolean isShoot;
    @RpcFieldTag(id = 3)
    public long paragraphId;
    @RpcFieldTag(id = 4)
    public int paragraphSort;
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Common$CoordinatePoint> points;
    @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Vision$Sentence> sentences;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the points and sentences lists are shared with the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MODEL_READING$ReadingParagraph)) {
            return super.equals(obj);
        }
        MODEL_READING$ReadingParagraph other = (MODEL_READING$ReadingParagraph) obj;
        if (!(this.isShoot == other.isShoot)) {
            return false;
        }
        // Order of points matters, so the same points listed from a different start are unequal.
        if (this.points != null ? !this.points.equals(other.points) : other.points != null) {
            return false;
        }
        if (!(this.paragraphId == other.paragraphId)) {
            return false;
        }
        if (!(this.paragraphSort == other.paragraphSort)) {
            return false;
        }
        if (this.sentences != null ? !this.sentences.equals(other.sentences) : other.sentences != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // A boolean contributes 1 or 0 here, not Boolean.hashCode's 1231 or 1237. Hashes built
        // with Objects.hash over these fields will therefore differ.
        result = (int) (this.isShoot ? 1 : 0);
        result = 31 * result + (this.points != null ? this.points.hashCode() : 0);
        result = 31 * result + (int) (this.paragraphId ^ (this.paragraphId >>> 32));
        result = 31 * result + this.paragraphSort;
        result = 31 * result + (this.sentences != null ? this.sentences.hashCode() : 0);
        return result;
    }
}
