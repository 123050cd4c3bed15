package com.welsato.h.ei_reading.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Pairs one book with two lists of HighlightIndex values, one for the title and one for the
 * author, each compared by start and end.
 */
@RpcKeep
public final class PB_EI_READING$SearchReadingBookWrapper implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * field ID: 1
     */
    @RpcFieldTag(id = 1)
    public PB_EI_READING$ToolsReadingBook book;

    /**
     * field ID: 2
     */
    @RpcFieldTag(
            id = 2,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<PB_EI_READING$HighlightIndex> highlightIndexOfTitle;

    /**
     * field ID: 3
     */
    @RpcFieldTag(
            id = 3,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<PB_EI_READING$HighlightIndex> highlightIndexOfAuthor;

    @Override
    public boolean equals(Object another) {
        if (another == this) {
            return true;
        }
        if (!(another instanceof PB_EI_READING$SearchReadingBookWrapper)) {
            return super.equals(another);
        }
        PB_EI_READING$SearchReadingBookWrapper another_ = (PB_EI_READING$SearchReadingBookWrapper) another;

        if (this.book != null ? !this.book.equals(another_.book) : another_.book != null) {
            return false;
        }
        // Highlight lists match only with the same HighlightIndex values in the same order. Title
        // and author lists are never compared with each other.
        if (this.highlightIndexOfTitle != null ? !this.highlightIndexOfTitle.equals(another_.highlightIndexOfTitle) : another_.highlightIndexOfTitle != null) {
            return false;
        }
        if (this.highlightIndexOfAuthor != null ? !this.highlightIndexOfAuthor.equals(another_.highlightIndexOfAuthor) : another_.highlightIndexOfAuthor != null) {
            return false;
        }


        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + ((book != null) ? book.hashCode() : 0);
        // Swapping the title and author lists changes the hash, since each position gets a
        // different multiplier.
        result = 31 * result + ((highlightIndexOfTitle != null) ? highlightIndexOfTitle.hashCode() : 0);
        result = 31 * result + ((highlightIndexOfAuthor != null) ? highlightIndexOfAuthor.hashCode() : 0);


        return result;
    }

    /**
     * The copy shares book and both lists with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        PB_EI_READING$SearchReadingBookWrapper newObject = (PB_EI_READING$SearchReadingBookWrapper) super.clone();

        return newObject;
    }
}
