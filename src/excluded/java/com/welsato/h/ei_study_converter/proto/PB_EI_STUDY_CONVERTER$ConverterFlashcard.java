package com.welsato.h.ei_study_converter.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$FlashcardUser;

import java.io.Serializable;
import java.util.List;

/**
 * Message carrying flashcards with a status and version. clone() copies references only, so a
 * clone shares its flashcard list.
 */
@RpcKeep
public final class PB_EI_STUDY_CONVERTER$ConverterFlashcard implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_EI_QUIZ_PREP$FlashcardUser> flashcard;

    @RpcFieldTag(id = 2)
    public int status;

    @RpcFieldTag(id = 3)
    public int version;

    public PB_EI_STUDY_CONVERTER$ConverterFlashcard() {
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_STUDY_CONVERTER$ConverterFlashcard)) {
            return super.equals(o);
        } else {
            PB_EI_STUDY_CONVERTER$ConverterFlashcard other = (PB_EI_STUDY_CONVERTER$ConverterFlashcard)o;
            // Null matches only null, so an empty list is a different value. List.equals also
            // needs the same elements in the same order.
            if (this.flashcard != null) {
                if (!this.flashcard.equals(other.flashcard)) {
                    return false;
                }
            } else if (other.flashcard != null) {
                return false;
            }

            if (this.status != other.status) {
                return false;
            } else {
                return this.version == other.version;
            }
        }
    }

    public int hashCode() {
        // Example: flashcard null, status 2 and version 3 give (0*31+2)*31+3 = 65.
        int result = 0;
        result = result * 31 + (this.flashcard != null ? this.flashcard.hashCode() : 0);
        result = result * 31 + this.status;
        result = result * 31 + this.version;
        return result;
    }
}
