package com.welsato.h.ei_chat.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_CHAT$ChatExtra implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 4)
    @NameAlias("AnswerID")
    public String answerID;

    @RpcFieldTag(id = 1)
    @NameAlias("ChatSceneType")
    public int chatSceneType;

    @RpcFieldTag(id = 2)
    @NameAlias("QuestionID")
    public String questionID;

    @RpcFieldTag(id = 3)
    @NameAlias("SolutionID")
    public String solutionID;

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy, though every field is an int or a String, so nothing mutable is shared.
        return super.clone();
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_EI_CHAT$ChatExtra)) {
            // Any other type falls to Object identity, which was already ruled out, so the result
            // is false.
            return super.equals(obj);
        }
        PB_EI_CHAT$ChatExtra other = (PB_EI_CHAT$ChatExtra) obj;
        if (this.chatSceneType != other.chatSceneType) {
            return false;
        }
        String thisQuestionID = this.questionID;
        if ((thisQuestionID == null ? other.questionID != null : !thisQuestionID.equals(other.questionID))) {
            return false;
        }
        String thisSolutionID = this.solutionID;
        if ((thisSolutionID == null ? other.solutionID != null : !thisSolutionID.equals(other.solutionID))) {
            return false;
        }
        String thisAnswerID = this.answerID;
        if (thisAnswerID == null) {
            if (other.answerID != null) {
                return false;
            }
        } else if (!thisAnswerID.equals(other.answerID)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int thisChatSceneType = this.chatSceneType;
        String thisQuestionID = this.questionID;
        // chatSceneType seeds the hash, then questionID, solutionID and answerID fold in with
        // multiplier 31. For example, chatSceneType 2 with all IDs null gives 2 * 31 * 31 * 31 =
        // 59582.
        int upToQuestionID = ((thisChatSceneType + 0) * 31) + (thisQuestionID != null ? thisQuestionID.hashCode() : 0);
        String thisSolutionID = this.solutionID;
        int upToSolutionID = ((upToQuestionID * 31) + (thisSolutionID != null ? thisSolutionID.hashCode() : 0)) * 31;
        String thisAnswerID = this.answerID;
        return upToSolutionID + (thisAnswerID != null ? thisAnswerID.hashCode() : 0);
    }
}
