package com.melsatro.teltenex.ws.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Envelope for one message. Type is a plain string, and each payload is its own nullable member.
 * All eight fields are compared, so an extra populated payload makes two messages unequal.
 */
@RpcKeep
public final class TelteNexWs$Message implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    @NameAlias("message_id")
    public String messageId;
    @RpcFieldTag(id = 2)
    public String type;
    /**
     * Payload ids start at 10; this class uses no id from 3 to 9.
     */
    @RpcFieldTag(id = 10)
    @NameAlias("part_entry")
    public TelteNexWs$PartEntry partEntry;
    @RpcFieldTag(id = 11)
    @NameAlias("user_text")
    public TelteNexWs$UserText userText;
    @RpcFieldTag(id = 12)
    @NameAlias("tutor_text")
    public TelteNexWs$TutorText tutorText;
    @RpcFieldTag(id = 13)
    @NameAlias("vocabulary_card")
    public TelteNexWs$VocabularyCard vocabularyCard;
    @RpcFieldTag(id = 14)
    @NameAlias("knowledge_card")
    public TelteNexWs$KnowledgeCard knowledgeCard;
    @RpcFieldTag(id = 15)
    public TelteNexWs$Quiz quiz;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Non-Message objects defer to Object.equals, which is identity and so false here.
        if (!(obj instanceof TelteNexWs$Message)) {
            return super.equals(obj);
        }
        TelteNexWs$Message other = (TelteNexWs$Message) obj;
        String str = this.messageId;
        if (str != null ? !str.equals(other.messageId) : other.messageId != null) {
            return false;
        }
        String str2 = this.type;
        if (str2 != null ? !str2.equals(other.type) : other.type != null) {
            return false;
        }
        TelteNexWs$PartEntry partEntry = this.partEntry;
        if (partEntry != null ? !partEntry.equals(other.partEntry) : other.partEntry != null) {
            return false;
        }
        TelteNexWs$UserText userText = this.userText;
        if (userText != null ? !userText.equals(other.userText) : other.userText != null) {
            return false;
        }
        TelteNexWs$TutorText tutorText = this.tutorText;
        if (tutorText != null ? !tutorText.equals(other.tutorText) : other.tutorText != null) {
            return false;
        }
        TelteNexWs$VocabularyCard vocabularyCard = this.vocabularyCard;
        if (vocabularyCard != null ? !vocabularyCard.equals(other.vocabularyCard) : other.vocabularyCard != null) {
            return false;
        }
        TelteNexWs$KnowledgeCard knowledgeCard = this.knowledgeCard;
        if (knowledgeCard != null ? !knowledgeCard.equals(other.knowledgeCard) : other.knowledgeCard != null) {
            return false;
        }
        TelteNexWs$Quiz quiz = this.quiz;
        TelteNexWs$Quiz quiz2 = other.quiz;
        if (quiz != null ? !quiz.equals(quiz2) : quiz2 != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = ((this.messageId != null ? this.messageId.hashCode() : 0) + 0) * 31;
        int result2 = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
        int result3 = (result2 + (this.partEntry != null ? this.partEntry.hashCode() : 0)) * 31;
        int result4 = (result3 + (this.userText != null ? this.userText.hashCode() : 0)) * 31;
        int result5 = (result4 + (this.tutorText != null ? this.tutorText.hashCode() : 0)) * 31;
        int result6 = (result5 + (this.vocabularyCard != null ? this.vocabularyCard.hashCode() : 0)) * 31;
        int result7 = (result6 + (this.knowledgeCard != null ? this.knowledgeCard.hashCode() : 0)) * 31;
        return result7 + (this.quiz != null ? this.quiz.hashCode() : 0);
    }
}
