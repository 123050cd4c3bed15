package com.welsato.h.model_i_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_I_Web$QuestionKnowledgeDetail implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String knowledgeID;

    @RpcFieldTag(id = 2)
    public String questionContent;

    @RpcFieldTag(id = 3)
    public String answerContent;

    @RpcFieldTag(id = 4)
    public String questionDesc;

    @RpcFieldTag(id = 5)
    public String uri;

    /**
     * Category carries a subcategory tree, so comparing or hashing a detail walks that entire
     * tree.
     */
    @RpcFieldTag(id = 6)
    public Model_I_Web$Category category;

    /**
     * This is a shallow copy: category is shared, so changing its subcategories affects both
     * copies.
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

        // Any argument that is not a detail falls through to Object.equals, which returns false
        // here because identity was checked first.
        if (!(o instanceof Model_I_Web$QuestionKnowledgeDetail)) {
            return super.equals(o);
        }

        Model_I_Web$QuestionKnowledgeDetail other = (Model_I_Web$QuestionKnowledgeDetail) o;
        if (this.knowledgeID != null) {
            if (!this.knowledgeID.equals(other.knowledgeID)) {
                return false;
            }
        } else if (other.knowledgeID != null) {
            return false;
        }

        if (this.questionContent != null) {
            if (!this.questionContent.equals(other.questionContent)) {
                return false;
            }
        } else if (other.questionContent != null) {
            return false;
        }

        if (this.answerContent != null) {
            if (!this.answerContent.equals(other.answerContent)) {
                return false;
            }
        } else if (other.answerContent != null) {
            return false;
        }

        if (this.questionDesc != null) {
            if (!this.questionDesc.equals(other.questionDesc)) {
                return false;
            }
        } else if (other.questionDesc != null) {
            return false;
        }

        if (this.uri != null) {
            if (!this.uri.equals(other.uri)) {
                return false;
            }
        } else if (other.uri != null) {
            return false;
        }

        if (this.category != null) {
            if (!this.category.equals(other.category)) {
                return false;
            }
        } else if (other.category != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // hashCode uses exactly the fields equals compares. A field added to hashCode but not to
        // equals would let equal details hash differently.
        int result = 0;
        result = 31 * result;
        result += (this.knowledgeID != null ? this.knowledgeID.hashCode() : 0);
        result = 31 * result;
        result += (this.questionContent != null ? this.questionContent.hashCode() : 0);
        result = 31 * result;
        result += (this.answerContent != null ? this.answerContent.hashCode() : 0);
        result = 31 * result;
        result += (this.questionDesc != null ? this.questionDesc.hashCode() : 0);
        result = 31 * result;
        result += (this.uri != null ? this.uri.hashCode() : 0);
        result = 31 * result;
        result += (this.category != null ? this.category.hashCode() : 0);
        return result;
    }
}
