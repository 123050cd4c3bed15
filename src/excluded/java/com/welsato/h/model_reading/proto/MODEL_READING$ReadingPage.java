package com.welsato.h.model_reading.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a reading. Any field here may be null, and equals treats a null paragraphs list as
 * different from an empty one.
 */
@RpcKeep
public final class MODEL_READING$ReadingPage implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 7)
    public long bookId;
    @RpcFieldTag(id = 4)
    public Model_Common$Image image;
    @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
    public List<MODEL_READING$ReadingParagraph> paragraphs;
    @RpcFieldTag(id = 3)
    public long pageRealNo;
    @RpcFieldTag(id = 6)
    public Model_Common$Image smallImage;
    @RpcFieldTag(id = 2)
    public long pageId;
    @RpcFieldTag(id = 1)
    public long readingId;
    @RpcFieldTag(id = 8)
    public long textId;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: image, smallImage and the paragraphs list are shared with the original, so
        // changing the list through one copy changes both.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MODEL_READING$ReadingPage)) {
            return super.equals(obj);
        }
        MODEL_READING$ReadingPage other = (MODEL_READING$ReadingPage) obj;
        if (!(this.readingId == other.readingId)) {
            return false;
        }
        if (!(this.pageId == other.pageId)) {
            return false;
        }
        if (!(this.pageRealNo == other.pageRealNo)) {
            return false;
        }
        if (this.image != null ? !this.image.equals(other.image) : other.image != null) {
            return false;
        }
        // List equality compares element by element in order, so the same paragraphs in a
        // different order are unequal.
        if (this.paragraphs != null ? !this.paragraphs.equals(other.paragraphs) : other.paragraphs != null) {
            return false;
        }
        if (this.smallImage != null ? !this.smallImage.equals(other.smallImage) : other.smallImage != null) {
            return false;
        }
        if (!(this.bookId == other.bookId)) {
            return false;
        }
        if (!(this.textId == other.textId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are mixed in tag-id order, 1 to 8, not in declaration order. Keep equals and
        // hashCode covering exactly the same fields.
        int result = 0;
        result = (int) (this.readingId ^ (this.readingId >>> 32));
        result = 31 * result + (int) (this.pageId ^ (this.pageId >>> 32));
        result = 31 * result + (int) (this.pageRealNo ^ (this.pageRealNo >>> 32));
        result = 31 * result + (this.image != null ? this.image.hashCode() : 0);
        result = 31 * result + (this.paragraphs != null ? this.paragraphs.hashCode() : 0);
        result = 31 * result + (this.smallImage != null ? this.smallImage.hashCode() : 0);
        result = 31 * result + (int) (this.bookId ^ (this.bookId >>> 32));
        result = 31 * result + (int) (this.textId ^ (this.textId >>> 32));
        return result;
    }
}
