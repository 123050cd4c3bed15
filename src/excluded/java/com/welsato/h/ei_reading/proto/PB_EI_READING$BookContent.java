package com.welsato.h.ei_reading.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are public and mutable, and equals and hashCode read them directly. Changing a list after
 * using this object as a hash key makes it unfindable. A field added here must be both compared
 * and hashed.
 */
@RpcKeep
public final class PB_EI_READING$BookContent implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public long seqNo;
    @RpcFieldTag(
            id = 2
    )
    public String title;
    @RpcFieldTag(
            id = 50
    )
    public boolean isCharacter;
    @RpcFieldTag(
            id = 100,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<PB_EI_READING$QuoteParagraph> quotesParagraphs;
    @RpcFieldTag(
            id = 101,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<PB_EI_READING$bookParagraph> themeParagraphs;
    @RpcFieldTag(
            id = 102,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<PB_EI_READING$bookParagraph> symbolParagraphs;
    @RpcFieldTag(
            id = 103,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<PB_EI_READING$TranslationParagraph> translationParagraphs;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares the same title and lists with the original, so editing a
        // list through one shows in the other.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_READING$BookContent)) {
            // The superclass is Object, so this is an identity check that already failed above.
            // Any other type, including null, gives false.
            return super.equals(o);
        } else {
            PB_EI_READING$BookContent content = (PB_EI_READING$BookContent)o;
            if (this.seqNo != content.seqNo) {
                return false;
            } else {
                if (this.title != null) {
                    if (!this.title.equals(content.title)) {
                        return false;
                    }
                } else if (content.title != null) {
                    return false;
                }

                if (this.isCharacter != content.isCharacter) {
                    return false;
                } else {
                    // A null list and an empty list are not equal here, and list comparison is
                    // order-sensitive.
                    if (this.quotesParagraphs != null) {
                        if (!this.quotesParagraphs.equals(content.quotesParagraphs)) {
                            return false;
                        }
                    } else if (content.quotesParagraphs != null) {
                        return false;
                    }

                    if (this.themeParagraphs != null) {
                        if (!this.themeParagraphs.equals(content.themeParagraphs)) {
                            return false;
                        }
                    } else if (content.themeParagraphs != null) {
                        return false;
                    }

                    if (this.symbolParagraphs != null) {
                        if (!this.symbolParagraphs.equals(content.symbolParagraphs)) {
                            return false;
                        }
                    } else if (content.symbolParagraphs != null) {
                        return false;
                    }

                    if (this.translationParagraphs != null) {
                        if (!this.translationParagraphs.equals(content.translationParagraphs)) {
                            return false;
                        }
                    } else if (content.translationParagraphs != null) {
                        return false;
                    }

                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Folds the 64-bit seqNo into 32 bits the same way Long.hashCode does. For example, seqNo
        // 1 and 4294967296 both give 1.
        result = 31 * result + (int)(this.seqNo ^ this.seqNo >>> 32);
        result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
        result = 31 * result + (this.isCharacter ? 1 : 0);
        result = 31 * result + (this.quotesParagraphs != null ? this.quotesParagraphs.hashCode() : 0);
        result = 31 * result + (this.themeParagraphs != null ? this.themeParagraphs.hashCode() : 0);
        result = 31 * result + (this.symbolParagraphs != null ? this.symbolParagraphs.hashCode() : 0);
        result = 31 * result + (this.translationParagraphs != null ? this.translationParagraphs.hashCode() : 0);
        return result;
    }
}
