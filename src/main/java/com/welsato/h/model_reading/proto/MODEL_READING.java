package com.welsato.h.model_reading.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_vision.proto.Model_Vision;
import java.io.Serializable;
import java.util.List;

public final class MODEL_READING {
    private MODEL_READING() {}

    /**
     * RPC model of one book. Fields are public and may be null. The tag id, not the declaration order,
     * identifies each field, so keep the ids fixed when reordering or renaming.
     */
    @RpcKeep
    public static final class ReadingBook implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long bookId;
        @RpcFieldTag(id = 2)
        public String bookName;
        @RpcFieldTag(id = 3)
        public Model_Common.Image cover;
        @RpcFieldTag(id = 5)
        public String grade;
        @RpcFieldTag(id = 4)
        public int subject;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares the same cover object as the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MODEL_READING.ReadingBook)) {
                // Object.equals is identity, and identity was already ruled out above, so this always
                // yields false.
                return super.equals(obj);
            }
            MODEL_READING.ReadingBook other = (MODEL_READING.ReadingBook) obj;
            if (!(this.bookId == other.bookId)) {
                return false;
            }
            if (this.bookName != null ? !this.bookName.equals(other.bookName) : other.bookName != null) {
                return false;
            }
            if (this.cover != null ? !this.cover.equals(other.cover) : other.cover != null) {
                return false;
            }
            if (!(this.subject == other.subject)) {
                return false;
            }
            if (this.grade != null ? !this.grade.equals(other.grade) : other.grade != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Fields are mixed in tag-id order, matching equals. A long is folded as its high half XOR
            // its low half, so bookId 0x100000002 contributes 1 ^ 2 = 3.
            result = (int) (this.bookId ^ (this.bookId >>> 32));
            result = 31 * result + (this.bookName != null ? this.bookName.hashCode() : 0);
            result = 31 * result + (this.cover != null ? this.cover.hashCode() : 0);
            result = 31 * result + this.subject;
            result = 31 * result + (this.grade != null ? this.grade.hashCode() : 0);
            return result;
        }
    }

    /**
     * One page of a reading. Any field here may be null, and equals treats a null paragraphs list as
     * different from an empty one.
     */
    @RpcKeep
    public static final class ReadingPage implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 7)
        public long bookId;
        @RpcFieldTag(id = 4)
        public Model_Common.Image image;
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<MODEL_READING.ReadingParagraph> paragraphs;
        @RpcFieldTag(id = 3)
        public long pageRealNo;
        @RpcFieldTag(id = 6)
        public Model_Common.Image smallImage;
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
            if (!(obj instanceof MODEL_READING.ReadingPage)) {
                return super.equals(obj);
            }
            MODEL_READING.ReadingPage other = (MODEL_READING.ReadingPage) obj;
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

    /**
     * One paragraph of a page. It holds points and sentences as repeated fields, and either list may
     * be null.
     */
    @RpcKeep
    public static final class ReadingParagraph implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean isShoot;
        @RpcFieldTag(id = 3)
        public long paragraphId;
        @RpcFieldTag(id = 4)
        public int paragraphSort;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.CoordinatePoint> points;
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Vision.Sentence> sentences;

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
            if (!(obj instanceof MODEL_READING.ReadingParagraph)) {
                return super.equals(obj);
            }
            MODEL_READING.ReadingParagraph other = (MODEL_READING.ReadingParagraph) obj;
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
}
