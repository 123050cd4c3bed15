package com.welsato.h.ei_tools.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import java.io.Serializable;
import java.util.List;

// Messages the callers use that the first commit held no file for; fields from the callers' reads and writes.
public final class PB_EI_TOOLS {
    private PB_EI_TOOLS() {}

    @RpcKeep
    public static final class ContentTranslateReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String imageBase64;
        @RpcFieldTag(id = 2)
        public String targetLangCode;
        @RpcFieldTag(id = 3)
        public int noRender;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_TOOLS.ContentTranslateReq)) {
                return false;
            }
            PB_EI_TOOLS.ContentTranslateReq other = (PB_EI_TOOLS.ContentTranslateReq) o;
            if (this.imageBase64 == null ? other.imageBase64 != null : !this.imageBase64.equals(other.imageBase64)) {
                return false;
            }
            if (this.targetLangCode == null ? other.targetLangCode != null : !this.targetLangCode.equals(other.targetLangCode)) {
                return false;
            }
            if (this.noRender != other.noRender) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.imageBase64 != null ? this.imageBase64.hashCode() : 0);
            result = result * 31 + (this.targetLangCode != null ? this.targetLangCode.hashCode() : 0);
            result = result * 31 + this.noRender;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ContentTranslateResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<TextBlock> textBlocks;
        @RpcFieldTag(id = 2)
        public String imageBase64;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_TOOLS.ContentTranslateResp)) {
                return false;
            }
            PB_EI_TOOLS.ContentTranslateResp other = (PB_EI_TOOLS.ContentTranslateResp) o;
            if (this.textBlocks == null ? other.textBlocks != null : !this.textBlocks.equals(other.textBlocks)) {
                return false;
            }
            if (this.imageBase64 == null ? other.imageBase64 != null : !this.imageBase64.equals(other.imageBase64)) {
                return false;
            }
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.textBlocks != null ? this.textBlocks.hashCode() : 0);
            result = result * 31 + (this.imageBase64 != null ? this.imageBase64.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetTranslationConfigReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_TOOLS.GetTranslationConfigReq)) {
                return false;
            }
            PB_EI_TOOLS.GetTranslationConfigReq other = (PB_EI_TOOLS.GetTranslationConfigReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetTranslationConfigResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_TOOLS.GetTranslationConfigResp)) {
                return false;
            }
            PB_EI_TOOLS.GetTranslationConfigResp other = (PB_EI_TOOLS.GetTranslationConfigResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /** One text block of a translated image: its text, its translation and its corner points. */
    @RpcKeep
    public static final class TextBlock implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String text;
        @RpcFieldTag(id = 2)
        public String translation;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<TextBlockPoint> textBlockPoints;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_TOOLS.TextBlock)) {
                return false;
            }
            PB_EI_TOOLS.TextBlock other = (PB_EI_TOOLS.TextBlock) o;
            if (this.text == null ? other.text != null : !this.text.equals(other.text)) {
                return false;
            }
            if (this.translation == null ? other.translation != null : !this.translation.equals(other.translation)) {
                return false;
            }
            if (this.textBlockPoints == null ? other.textBlockPoints != null : !this.textBlockPoints.equals(other.textBlockPoints)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.text != null ? this.text.hashCode() : 0);
            result = result * 31 + (this.translation != null ? this.translation.hashCode() : 0);
            result = result * 31 + (this.textBlockPoints != null ? this.textBlockPoints.hashCode() : 0);
            return result;
        }
    }

    /** A corner of a text block, in pixels of the image sent. */
    @RpcKeep
    public static final class TextBlockPoint implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int x;
        @RpcFieldTag(id = 2)
        public int y;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_TOOLS.TextBlockPoint)) {
                return false;
            }
            PB_EI_TOOLS.TextBlockPoint other = (PB_EI_TOOLS.TextBlockPoint) o;
            return this.x == other.x && this.y == other.y;
        }

        @Override
        public int hashCode() {
            return this.x * 31 + this.y;
        }
    }
}
