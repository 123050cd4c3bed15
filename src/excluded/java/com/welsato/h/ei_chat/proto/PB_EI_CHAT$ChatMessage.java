package com.welsato.h.ei_chat.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_CHAT$ChatMessage implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 2)
    @NameAlias("ChatID")
    public String chatID;

    @RpcFieldTag(id = 15)
    @NameAlias("ChunkWordsLength")
    public long chunkWordsLength;

    @RpcFieldTag(id = 3)
    @NameAlias("Content")
    public String content;

    @RpcFieldTag(id = 99)
    @NameAlias("CreateTime")
    public long createTime;

    /**
     * event, solveModel and nextChat are nested messages. Equality and hashing here defer to their
     * own equals and hashCode.
     */
    @RpcFieldTag(id = 11)
    @NameAlias("Event")
    public PB_EI_CHAT$MessageEvent event;

    @RpcFieldTag(id = 6)
    @NameAlias("IsDone")
    public boolean isDone;

    @RpcFieldTag(id = 1)
    @NameAlias("MessageID")
    public String messageID;

    @RpcFieldTag(id = 5)
    @NameAlias("MessageSceneType")
    public int messageSceneType;

    @RpcFieldTag(id = 16)
    @NameAlias("MessageShowInCard")
    public boolean messageShowInCard;

    @RpcFieldTag(id = 9)
    @NameAlias("MessageSource")
    public int messageSource;

    @RpcFieldTag(id = 7)
    @NameAlias("MessageStatus")
    public int messageStatus;

    @RpcFieldTag(id = 4)
    @NameAlias("MessageType")
    public int messageType;

    @RpcFieldTag(id = 21)
    @NameAlias("NextChat")
    public PB_EI_CHAT$EventNextCopilot nextChat;

    @RpcFieldTag(id = 14)
    @NameAlias("RateType")
    public int rateType;

    @RpcFieldTag(id = 13)
    @NameAlias("ReplyMessageId")
    public String replyMessageId;

    @RpcFieldTag(id = 22)
    @NameAlias("RequestMessageIntention")
    public String requestMessageIntention;

    @RpcFieldTag(id = 17)
    @NameAlias("SolveModel")
    public PB_EI_CHAT$MessageSolveModel solveModel;

    @RpcFieldTag(id = 12)
    @NameAlias("SortID")
    public long sortID;

    @RpcFieldTag(id = 100)
    @NameAlias("UpdateTime")
    public long updateTime;

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the event, solveModel and nextChat objects are shared with the original,
        // so mutating them through the clone changes both.
        return super.clone();
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_EI_CHAT$ChatMessage)) {
            // Any other type falls to Object identity, which was already ruled out, so the result
            // is false.
            return super.equals(obj);
        }
        PB_EI_CHAT$ChatMessage other = (PB_EI_CHAT$ChatMessage) obj;
        String thisMessageID = this.messageID;
        if ((thisMessageID == null ? other.messageID != null : !thisMessageID.equals(other.messageID))) {
            return false;
        }
        String thisChatID = this.chatID;
        if ((thisChatID == null ? other.chatID != null : !thisChatID.equals(other.chatID))) {
            return false;
        }
        String thisContent = this.content;
        if ((thisContent == null ? other.content != null : !thisContent.equals(other.content)) || this.messageType != other.messageType || this.messageSceneType != other.messageSceneType || this.isDone != other.isDone || this.messageStatus != other.messageStatus || this.messageSource != other.messageSource) {
            return false;
        }
        PB_EI_CHAT$MessageEvent thisEvent = this.event;
        // A null event matches only null. Otherwise the comparison is MessageEvent.equals.
        if ((thisEvent == null ? other.event != null : !thisEvent.equals(other.event)) || this.sortID != other.sortID) {
            return false;
        }
        String thisReplyMessageId = this.replyMessageId;
        if ((thisReplyMessageId == null ? other.replyMessageId != null : !thisReplyMessageId.equals(other.replyMessageId)) || this.rateType != other.rateType || this.chunkWordsLength != other.chunkWordsLength || this.messageShowInCard != other.messageShowInCard) {
            return false;
        }
        PB_EI_CHAT$MessageSolveModel thisSolveModel = this.solveModel;
        if ((thisSolveModel == null ? other.solveModel != null : !thisSolveModel.equals(other.solveModel))) {
            return false;
        }
        PB_EI_CHAT$EventNextCopilot thisNextChat = this.nextChat;
        if ((thisNextChat == null ? other.nextChat != null : !thisNextChat.equals(other.nextChat))) {
            return false;
        }
        String thisIntention = this.requestMessageIntention;
        if ((thisIntention == null ? other.requestMessageIntention != null : !thisIntention.equals(other.requestMessageIntention)) || this.createTime != other.createTime || this.updateTime != other.updateTime) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        String thisMessageID = this.messageID;
        // Starts at 0 so that a null requestMessageIntention contributes nothing.
        int intentionHash = 0;
        int upToMessageID = ((thisMessageID != null ? thisMessageID.hashCode() : 0) + 0) * 31;
        String thisChatID = this.chatID;
        int upToChatID = (upToMessageID + (thisChatID != null ? thisChatID.hashCode() : 0)) * 31;
        String thisContent = this.content;
        // Booleans enter as 1 for true and 0 for false.
        int upToSource = (((((((((((upToChatID + (thisContent != null ? thisContent.hashCode() : 0)) * 31) + this.messageType) * 31) + this.messageSceneType) * 31) + (this.isDone ? 1 : 0)) * 31) + this.messageStatus) * 31) + this.messageSource) * 31;
        PB_EI_CHAT$MessageEvent thisEvent = this.event;
        int upToEvent = upToSource + (thisEvent != null ? thisEvent.hashCode() : 0);
        long thisSortID = this.sortID;
        // sortID folds as its high word XOR its low word, like Long.hashCode. A sortID of -1 gives
        // 0xFFFFFFFF ^ 0xFFFFFFFF = 0, which collides with sortID 0.
        int upToSortID = ((upToEvent * 31) + ((int) (thisSortID ^ (thisSortID >>> 32)))) * 31;
        String thisReplyMessageId = this.replyMessageId;
        int replyHash = thisReplyMessageId != null ? thisReplyMessageId.hashCode() : 0;
        long thisChunkWordsLength = this.chunkWordsLength;
        int upToChunkWordsLength = (((((upToSortID + replyHash) * 31) + this.rateType) * 31) + ((int) (thisChunkWordsLength ^ (thisChunkWordsLength >>> 32)))) * 31;
        int showInCardHash = this.messageShowInCard ? 1 : 0;
        PB_EI_CHAT$MessageSolveModel thisSolveModel = this.solveModel;
        int upToSolveModel = ((upToChunkWordsLength + showInCardHash) * 31) + (thisSolveModel != null ? thisSolveModel.hashCode() : 0);
        PB_EI_CHAT$EventNextCopilot thisNextChat = this.nextChat;
        // The intention hash is computed out of line, but it is still folded in after nextChat,
        // which keeps tag-id order.
        int solveModelShifted = upToSolveModel * 31;
        String thisIntention = this.requestMessageIntention;
        if (thisIntention != null) {
            intentionHash = thisIntention.hashCode();
        }
        int upToIntention = ((solveModelShifted + (thisNextChat != null ? thisNextChat.hashCode() : 0)) * 31) + intentionHash;
        long thisCreateTime = this.createTime;
        int upToCreateTime = (upToIntention * 31) + ((int) (thisCreateTime ^ (thisCreateTime >>> 32)));
        long thisUpdateTime = this.updateTime;
        // Folding ends with updateTime. To append a field, multiply this result by 31 again before
        // adding the field's hash.
        return (upToCreateTime * 31) + ((int) (thisUpdateTime ^ (thisUpdateTime >>> 32)));
    }
}
