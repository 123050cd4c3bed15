package com.welsato.h.model_i_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_I_Web$QuestionLink implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String question;

    @RpcFieldTag(id = 2)
    public String questionImg;

    @RpcFieldTag(id = 3)
    public String url;

    @RpcFieldTag(id = 4)
    public int imgWidth;

    @RpcFieldTag(id = 5)
    public int imgHeight;

    @RpcFieldTag(id = 6)
    public float stars;

    @RpcFieldTag(id = 7)
    public int starVotes;

    @RpcFieldTag(id = 8)
    public int answerThanks;

    /**
     * Tag ids jump from 8 to 11, so a new field needs an id not already used in this class.
     */
    @RpcFieldTag(id = 11)
    public String itemID;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof Model_I_Web$QuestionLink)) {
            return super.equals(o);
        }

        Model_I_Web$QuestionLink other = (Model_I_Web$QuestionLink) o;
        if (this.question != null) {
            if (!this.question.equals(other.question)) {
                return false;
            }
        } else if (other.question != null) {
            return false;
        }

        if (this.questionImg != null) {
            if (!this.questionImg.equals(other.questionImg)) {
                return false;
            }
        } else if (other.questionImg != null) {
            return false;
        }

        if (this.url != null) {
            if (!this.url.equals(other.url)) {
                return false;
            }
        } else if (other.url != null) {
            return false;
        }

        if (this.imgWidth != other.imgWidth) {
            return false;
        }

        if (this.imgHeight != other.imgHeight) {
            return false;
        }

        // Float.compare, unlike ==, treats NaN as equal to NaN and -0.0f as different from +0.0f,
        // which keeps equals reflexive when stars is NaN.
        if (Float.compare(this.stars, other.stars) != 0) {
            return false;
        }

        if (this.starVotes != other.starVotes) {
            return false;
        }

        if (this.answerThanks != other.answerThanks) {
            return false;
        }

        if (this.itemID != null) {
            if (!this.itemID.equals(other.itemID)) {
                return false;
            }
        } else if (other.itemID != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result;
        result += (this.question != null ? this.question.hashCode() : 0);
        result = 31 * result;
        result += (this.questionImg != null ? this.questionImg.hashCode() : 0);
        result = 31 * result;
        result += (this.url != null ? this.url.hashCode() : 0);
        result = 31 * result;
        result += imgWidth;
        result = 31 * result;
        result += imgHeight;
        result = 31 * result;
        // -0.0f != +0.0f is false, so both zeros hash to 0, and unequal objects sharing a hash is
        // allowed. floatToIntBits maps every NaN to one value, matching Float.compare treating
        // NaNs as equal.
        result += (this.stars != +0.0f ? Float.floatToIntBits(this.stars) : 0);
        result = 31 * result;
        result += starVotes;
        result = 31 * result;
        result += answerThanks;
        result = 31 * result;
        result += (this.itemID != null ? this.itemID.hashCode() : 0);
        return result;
    }
}
