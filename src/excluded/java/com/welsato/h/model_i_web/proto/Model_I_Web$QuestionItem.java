package com.welsato.h.model_i_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_question.proto.MODEL_QUESTION$OcrResult;

import java.io.Serializable;

@RpcKeep
public final class Model_I_Web$QuestionItem implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String key;

    @RpcFieldTag(id = 2)
    public String questionText;

    @RpcFieldTag(id = 3)
    public String itemID;

    /**
     * Compared and hashed through OcrResult's own equals and hashCode, so two items are equal only
     * as far as that type tells results apart.
     */
    @RpcFieldTag(id = 4)
    public MODEL_QUESTION$OcrResult ocrResult;

    /**
     * This is a shallow copy: the clone points at the same ocrResult object.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof Model_I_Web$QuestionItem)) {
            return super.equals(o);
        }

        Model_I_Web$QuestionItem other = (Model_I_Web$QuestionItem) o;
        // Each reference field follows one rule: null matches only null, otherwise that field's
        // equals decides. Checks stop at the first difference, and their order affects speed, not
        // the outcome.
        if (this.key != null) {
            if (!this.key.equals(other.key)) {
                return false;
            }
        } else if (other.key != null) {
            return false;
        }

        if (this.questionText != null) {
            if (!this.questionText.equals(other.questionText)) {
                return false;
            }
        } else if (other.questionText != null) {
            return false;
        }

        if (this.itemID != null) {
            if (!this.itemID.equals(other.itemID)) {
                return false;
            }
        } else if (other.itemID != null) {
            return false;
        }

        if (this.ocrResult != null) {
            if (!this.ocrResult.equals(other.ocrResult)) {
                return false;
            }
        } else if (other.ocrResult != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Multiplying zero first leaves the first field's hash as the starting value. Each later
        // field is added after a multiply by 31, and int overflow wraps silently.
        result = 31 * result;
        result += (this.key != null ? this.key.hashCode() : 0);
        result = 31 * result;
        result += (this.questionText != null ? this.questionText.hashCode() : 0);
        result = 31 * result;
        result += (this.itemID != null ? this.itemID.hashCode() : 0);
        result = 31 * result;
        result += (this.ocrResult != null ? this.ocrResult.hashCode() : 0);
        return result;
    }
}
