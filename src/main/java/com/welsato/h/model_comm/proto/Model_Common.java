package com.welsato.h.model_comm.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

// Messages the callers use that the first commit held no file for; fields from the callers' reads and writes.
public final class Model_Common {
    private Model_Common() {}

    @RpcKeep
    public static final class CoordinatePoint implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Common.CoordinatePoint)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    public enum FileType {
        @NameAlias("0")
        FileType_Unknown(0),
        @NameAlias("1")
        FileType_Image(1),
        @NameAlias("2")
        FileType_Audio(2),
        @NameAlias("3")
        FileType_String(3),
        @NameAlias("4")
        FileType_WebPageURL(4),
        @NameAlias("5")
        FileType_YoutubeURL(5),
        @NameAlias("6")
        FileType_PDF(6),
        @NameAlias("7")
        FileType_Word_DOCX(7),
        @NameAlias("8")
        FileType_TXT(8),
        @NameAlias("9")
        FileType_WORD(9),
        UNRECOGNIZED(-1);

        private final int value;

        FileType(int value) {
            this.value = value;
        }

        public static Model_Common.FileType findByValue(int value) {
            switch (value) {
                case 0:
                    return FileType_Unknown;
                case 1:
                    return FileType_Image;
                case 2:
                    return FileType_Audio;
                case 3:
                    return FileType_String;
                case 4:
                    return FileType_WebPageURL;
                case 5:
                    return FileType_YoutubeURL;
                case 6:
                    return FileType_PDF;
                case 7:
                    return FileType_Word_DOCX;
                case 8:
                    return FileType_TXT;
                case 9:
                    return FileType_WORD;
                default:
                    return null;
            }
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    @RpcKeep
    public static final class HighlightIndex implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String start;
        @RpcFieldTag(id = 2)
        public String end;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Common.HighlightIndex)) {
                return false;
            }
            Model_Common.HighlightIndex other = (Model_Common.HighlightIndex) o;
            if (this.start == null ? other.start != null : !this.start.equals(other.start)) {
                return false;
            }
            if (this.end == null ? other.end != null : !this.end.equals(other.end)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.start != null ? this.start.hashCode() : 0);
            result = result * 31 + (this.end != null ? this.end.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class Image implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String uri;
        @RpcFieldTag(id = 2)
        public int width;
        @RpcFieldTag(id = 3)
        public int height;
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> urlList;
        @RpcFieldTag(id = 5)
        public Map<String, String> templates;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Common.Image)) {
                return false;
            }
            Model_Common.Image other = (Model_Common.Image) o;
            if (this.uri == null ? other.uri != null : !this.uri.equals(other.uri)) {
                return false;
            }
            if (this.width != other.width) {
                return false;
            }
            if (this.height != other.height) {
                return false;
            }
            if (this.urlList == null ? other.urlList != null : !this.urlList.equals(other.urlList)) {
                return false;
            }
            if (this.templates == null ? other.templates != null : !this.templates.equals(other.templates)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.uri != null ? this.uri.hashCode() : 0);
            result = result * 31 + this.width;
            result = result * 31 + this.height;
            result = result * 31 + (this.urlList != null ? this.urlList.hashCode() : 0);
            result = result * 31 + (this.templates != null ? this.templates.hashCode() : 0);
            return result;
        }
    }

    public enum QuestionStructureType {
        @NameAlias("0")
        QST_OtherOrUnknown(0),
        UNRECOGNIZED(-1);

        private final int value;

        QuestionStructureType(int value) {
            this.value = value;
        }

        public static Model_Common.QuestionStructureType findByValue(int value) {
            switch (value) {
                case 0:
                    return QST_OtherOrUnknown;
                default:
                    return null;
            }
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }
}
