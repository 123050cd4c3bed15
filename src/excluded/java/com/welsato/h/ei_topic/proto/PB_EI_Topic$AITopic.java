package com.welsato.h.ei_topic.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;

/**
 * One topic record as exchanged over RPC. All fields are public and mutable. Primitive fields read
 * 0 when the message leaves them out, so 0 means both "unset" and "zero".
 */
@RpcKeep
public final class PB_EI_Topic$AITopic implements Serializable, Cloneable {

    @RpcFieldTag(id = 8)
    @NameAlias("AITopicType")
    public int aITopicType;

    @RpcFieldTag(id = 6)
    @NameAlias("Answer")
    public PB_EI_Topic$AITopicAnswer answer;

    @RpcFieldTag(id = 1)
    @NameAlias("AITopicId")
    public long aITopicId;

    @RpcFieldTag(id = 2)
    @NameAlias("ChatId")
    public String chatId;

    @RpcFieldTag(id = 3)
    @NameAlias("InputText")
    public String inputText;

    @RpcFieldTag(id = 4)
    @NameAlias("CoverImage")
    public Model_Common$Image coverImage;

    @RpcFieldTag(id = 5)
    @NameAlias("OcrText")
    public String ocrText;

    @RpcFieldTag(id = 7)
    @NameAlias("CreateTimeMs")
    public long createTimeMs;
    /**
     * Fixed at 0 so that Java serialization does not derive a version from the class shape when
     * fields change.
     */
    private static final long serialVersionUID = 0;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the clone shares answer and coverImage with the
        // original.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_EI_Topic$AITopic)) {
            // Object.equals compares identity, and obj is not this here. Any other type, including
            // null, therefore never compares equal.
            return super.equals(obj);
        }
        PB_EI_Topic$AITopic other = (PB_EI_Topic$AITopic) obj;
        // equals and hashCode cover the same eight fields. A field added to one must be added to
        // the other, or equal topics could hash apart.
        if (this.aITopicId != other.aITopicId) {
            return false;
        }
        String chatId = this.chatId;
        if (chatId == null ? other.chatId != null : !chatId.equals(other.chatId)) {
            return false;
        }
        String inputText = this.inputText;
        if (inputText == null ? other.inputText != null : !inputText.equals(other.inputText)) {
            return false;
        }
        Model_Common$Image coverImage = this.coverImage;
        if (coverImage == null ? other.coverImage != null : !coverImage.equals(other.coverImage)) {
            return false;
        }
        String ocrText = this.ocrText;
        if (ocrText == null ? other.ocrText != null : !ocrText.equals(other.ocrText)) {
            return false;
        }
        PB_EI_Topic$AITopicAnswer answer = this.answer;
        if (answer == null ? other.answer != null : !answer.equals(other.answer)) {
            return false;
        }
        if (this.createTimeMs != other.createTimeMs) {
            return false;
        }
        return this.aITopicType == other.aITopicType;
    }

    @Override
    public int hashCode() {
        long aITopicId = this.aITopicId;
        // Longs are folded the way Long.hashCode folds them. For example, 0x1_0000_0002 becomes 2
        // ^ 1 = 3.
        int result = ((int) (aITopicId ^ (aITopicId >>> 32))) * 31;
        String chatId = this.chatId;
        result = (result + (chatId != null ? chatId.hashCode() : 0)) * 31;
        String inputText = this.inputText;
        result = (result + (inputText != null ? inputText.hashCode() : 0)) * 31;
        Model_Common$Image coverImage = this.coverImage;
        result = (result + (coverImage != null ? coverImage.hashCode() : 0)) * 31;
        String ocrText = this.ocrText;
        result = (result + (ocrText != null ? ocrText.hashCode() : 0)) * 31;
        PB_EI_Topic$AITopicAnswer answer = this.answer;
        result = (result + (answer != null ? answer.hashCode() : 0)) * 31;
        long createTimeMs = this.createTimeMs;
        return ((result + ((int) (createTimeMs ^ (createTimeMs >>> 32)))) * 31) + this.aITopicType;
    }
}
