package com.welsato.h.ei_chat.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class PB_EI_CHAT {
    private PB_EI_CHAT() {}

    /**
     * Plain RPC data holder with public mutable fields. equals and hashCode both cover all sixteen
     * fields, so any new field must be added to both.
     */
    @RpcKeep
    public static final class Chat implements Serializable, Cloneable {
        /**
         * Changing this value makes previously serialized instances fail to deserialize.
         */
        private static final long serialVersionUID = 0;

        /**
         * Fields are declared alphabetically. Each field's tag number comes from its RpcFieldTag id,
         * not from where it is declared.
         */
        @RpcFieldTag(id = 2)
        @NameAlias("AppID")
        public int appID;

        @RpcFieldTag(id = 3)
        @NameAlias("BizCode")
        public String bizCode;

        @RpcFieldTag(id = 4)
        @NameAlias("BizID")
        public String bizID;

        @RpcFieldTag(id = 8)
        @NameAlias("ChatBackground")
        public int chatBackground;

        @RpcFieldTag(id = 1)
        @NameAlias("ChatID")
        public String chatID;

        @RpcFieldTag(id = 9)
        @NameAlias("ChatSceneType")
        public int chatSceneType;

        @RpcFieldTag(id = 10)
        @NameAlias("ChatStatus")
        public int chatStatus;

        @RpcFieldTag(id = 11)
        @NameAlias("ChatTitle")
        public String chatTitle;

        @RpcFieldTag(id = 99)
        @NameAlias("CreateTime")
        public long createTime;

        @RpcFieldTag(id = 98)
        @NameAlias("Extra")
        public String extra;

        /**
         * Repeated field that may be null. In equals, a null list never matches an empty one.
         */
        @RpcFieldTag(id = 12, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("MessageList")
        public List<PB_EI_CHAT.ChatMessage> messageList;

        @RpcFieldTag(id = 5)
        @NameAlias("ParentChatID")
        public String parentChatID;

        @RpcFieldTag(id = 7)
        @NameAlias("RequestID")
        public String requestID;

        @RpcFieldTag(id = 13)
        @NameAlias("SortID")
        public long sortID;

        @RpcFieldTag(id = 100)
        @NameAlias("UpdateTime")
        public long updateTime;

        @RpcFieldTag(id = 6)
        @NameAlias("UserID")
        public long userID;

        @Override // java.lang.Object
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares the same messageList and its messages with the original.
            return super.clone();
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_CHAT.Chat)) {
                // Object.equals is identity, and identity was already ruled out above, so any other
                // type yields false.
                return super.equals(obj);
            }
            PB_EI_CHAT.Chat other = (PB_EI_CHAT.Chat) obj;
            String thisChatID = this.chatID;
            // Fields are compared in tag-id order and the method stops at the first mismatch. A null
            // field matches only null.
            if ((thisChatID == null ? other.chatID != null : !thisChatID.equals(other.chatID)) || this.appID != other.appID) {
                return false;
            }
            String thisBizCode = this.bizCode;
            if ((thisBizCode == null ? other.bizCode != null : !thisBizCode.equals(other.bizCode))) {
                return false;
            }
            String thisBizID = this.bizID;
            if ((thisBizID == null ? other.bizID != null : !thisBizID.equals(other.bizID))) {
                return false;
            }
            String thisParentChatID = this.parentChatID;
            if ((thisParentChatID == null ? other.parentChatID != null : !thisParentChatID.equals(other.parentChatID)) || this.userID != other.userID) {
                return false;
            }
            String thisRequestID = this.requestID;
            if ((thisRequestID == null ? other.requestID != null : !thisRequestID.equals(other.requestID)) || this.chatBackground != other.chatBackground || this.chatSceneType != other.chatSceneType || this.chatStatus != other.chatStatus) {
                return false;
            }
            String thisChatTitle = this.chatTitle;
            if ((thisChatTitle == null ? other.chatTitle != null : !thisChatTitle.equals(other.chatTitle))) {
                return false;
            }
            List<PB_EI_CHAT.ChatMessage> thisMessageList = this.messageList;
            // List.equals compares element by element in order, so the same messages in a different
            // order are unequal.
            if ((thisMessageList == null ? other.messageList != null : !thisMessageList.equals(other.messageList)) || this.sortID != other.sortID) {
                return false;
            }
            String thisExtra = this.extra;
            if ((thisExtra == null ? other.extra != null : !thisExtra.equals(other.extra)) || this.createTime != other.createTime || this.updateTime != other.updateTime) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public int hashCode() {
            String thisChatID = this.chatID;
            // Fields fold in tag-id order with multiplier 31, and a null field adds 0.
            int upToAppID = (((0 + (thisChatID != null ? thisChatID.hashCode() : 0)) * 31) + this.appID) * 31;
            String thisBizCode = this.bizCode;
            int upToBizCode = (upToAppID + (thisBizCode != null ? thisBizCode.hashCode() : 0)) * 31;
            String thisBizID = this.bizID;
            int upToBizID = (upToBizCode + (thisBizID != null ? thisBizID.hashCode() : 0)) * 31;
            String thisParentChatID = this.parentChatID;
            // A long folds as its high word XOR its low word, like Long.hashCode. For example, userID
            // 0x1_00000005 gives 1 ^ 5 = 4.
            int upToUserID = ((upToBizID + (thisParentChatID != null ? thisParentChatID.hashCode() : 0)) * 31) + ((int) (this.userID ^ (this.userID >>> 32)));
            String thisRequestID = this.requestID;
            int upToChatStatus = (((((((((upToUserID * 31) + (thisRequestID != null ? thisRequestID.hashCode() : 0)) * 31) + this.chatBackground) * 31) + this.chatSceneType) * 31) + this.chatStatus) * 31) + 0;
            String thisChatTitle = this.chatTitle;
            int upToChatTitle = upToChatStatus + (thisChatTitle != null ? thisChatTitle.hashCode() : 0);
            List<PB_EI_CHAT.ChatMessage> thisMessageList = this.messageList;
            int upToSortID = (((upToChatTitle * 31) + (thisMessageList != null ? thisMessageList.hashCode() : 0)) * 31) + ((int) (this.sortID ^ (this.sortID >>> 32)));
            String thisExtra = this.extra;
            int upToExtra = (upToSortID * 31) + (thisExtra != null ? thisExtra.hashCode() : 0);
            long thisCreateTime = this.createTime;
            int upToCreateTime = (upToExtra * 31) + ((int) (thisCreateTime ^ (thisCreateTime >>> 32)));
            long thisUpdateTime = this.updateTime;
            return (upToCreateTime * 31) + ((int) (thisUpdateTime ^ (thisUpdateTime >>> 32)));
        }
    }

    @RpcKeep
    public enum ChatBackground {
        @NameAlias("0") CB_Unknown(0),
        @NameAlias("501") CB_SolutionChat(501),
        @NameAlias("502") CB_SimpleChat(502),
        @NameAlias("503") CB_Writing(503),
        @NameAlias("504") CB_Exercise(504),
        @NameAlias("505") CB_HomePageChat(505),
        @NameAlias("506") CB_QuestionSolutionChat(506),
        @NameAlias("507") CB_ProPackChat(507),
        @NameAlias("508") CB_AITutorChat(508),
        @NameAlias("509") CB_QuizPractice(509),
        @NameAlias("510") CB_AITutorStudy(510),
        @NameAlias("511") CB_AITutorQA(511),
        UNRECOGNIZED(-1);

        private final int value;

        ChatBackground(int value) {
            this.value = value;
        }

        /**
         * For any number other than 0 or 501 to 511, this returns null, not UNRECOGNIZED, so callers
         * must check for null.
         */
        public static PB_EI_CHAT.ChatBackground findByValue(int i) {
            if (i == 0) {
                return CB_Unknown;
            }
            switch (i) {
                case 501:
                    return CB_SolutionChat;
                case 502:
                    return CB_SimpleChat;
                case 503:
                    return CB_Writing;
                case 504:
                    return CB_Exercise;
                case 505:
                    return CB_HomePageChat;
                case 506:
                    return CB_QuestionSolutionChat;
                case 507:
                    return CB_ProPackChat;
                case 508:
                    return CB_AITutorChat;
                case 509:
                    return CB_QuizPractice;
                case 510:
                    return CB_AITutorStudy;
                case 511:
                    return CB_AITutorQA;
                default:
                    return null;
            }
        }

        /**
         * UNRECOGNIZED has no number. Calling this on it throws IllegalArgumentException instead of
         * returning -1.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    @RpcKeep
    public static final class ChatCard implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 2)
        @NameAlias("CardType")
        public int cardType;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("MessageList")
        public List<PB_EI_CHAT.ChatMessage> messageList;

        @Override // java.lang.Object
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares messageList with the original.
            return super.clone();
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_CHAT.ChatCard)) {
                return super.equals(obj);
            }
            PB_EI_CHAT.ChatCard other = (PB_EI_CHAT.ChatCard) obj;
            List<PB_EI_CHAT.ChatMessage> thisMessageList = this.messageList;
            return (thisMessageList == null ? other.messageList == null : thisMessageList.equals(other.messageList)) && this.cardType == other.cardType;
        }

        @Override // java.lang.Object
        public int hashCode() {
            List<PB_EI_CHAT.ChatMessage> thisMessageList = this.messageList;
            // For example, a null messageList with cardType 3 hashes to 0 * 31 + 3 = 3.
            return ((0 + (thisMessageList != null ? thisMessageList.hashCode() : 0)) * 31) + this.cardType;
        }
    }

    @RpcKeep
    public static final class ChatEvent implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 3)
        @NameAlias("Data")
        public String data;

        @RpcFieldTag(id = 1)
        @NameAlias("Event")
        public String event;

        @RpcFieldTag(id = 2)
        @NameAlias("ID")
        public String iD;

        @Override // java.lang.Object
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_CHAT.ChatEvent)) {
                // Any other type falls to Object identity, which was already ruled out, so the result
                // is false.
                return super.equals(obj);
            }
            PB_EI_CHAT.ChatEvent other = (PB_EI_CHAT.ChatEvent) obj;
            String thisEvent = this.event;
            if ((thisEvent == null ? other.event != null : !thisEvent.equals(other.event))) {
                return false;
            }
            String thisID = this.iD;
            if ((thisID == null ? other.iD != null : !thisID.equals(other.iD))) {
                return false;
            }
            String thisData = this.data;
            if (thisData == null) {
                if (other.data != null) {
                    return false;
                }
            } else if (!thisData.equals(other.data)) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public int hashCode() {
            String thisEvent = this.event;
            // Folds event, iD and data in that order with multiplier 31. For example, event "a" (hash
            // 97) with null iD and data gives 97 * 31 * 31 = 93217.
            int upToEvent = (0 + (thisEvent != null ? thisEvent.hashCode() : 0)) * 31;
            String thisID = this.iD;
            int upToID = (upToEvent + (thisID != null ? thisID.hashCode() : 0)) * 31;
            String thisData = this.data;
            return upToID + (thisData != null ? thisData.hashCode() : 0);
        }
    }

    @RpcKeep
    public static final class ChatExtra implements Serializable, Cloneable {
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
            if (!(obj instanceof PB_EI_CHAT.ChatExtra)) {
                // Any other type falls to Object identity, which was already ruled out, so the result
                // is false.
                return super.equals(obj);
            }
            PB_EI_CHAT.ChatExtra other = (PB_EI_CHAT.ChatExtra) obj;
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

    @RpcKeep
    public static final class ChatMessage implements Serializable, Cloneable {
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
        public PB_EI_CHAT.MessageEvent event;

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
        public PB_EI_CHAT.EventNextCopilot nextChat;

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
        public PB_EI_CHAT.MessageSolveModel solveModel;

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
            if (!(obj instanceof PB_EI_CHAT.ChatMessage)) {
                // Any other type falls to Object identity, which was already ruled out, so the result
                // is false.
                return super.equals(obj);
            }
            PB_EI_CHAT.ChatMessage other = (PB_EI_CHAT.ChatMessage) obj;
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
            PB_EI_CHAT.MessageEvent thisEvent = this.event;
            // A null event matches only null. Otherwise the comparison is MessageEvent.equals.
            if ((thisEvent == null ? other.event != null : !thisEvent.equals(other.event)) || this.sortID != other.sortID) {
                return false;
            }
            String thisReplyMessageId = this.replyMessageId;
            if ((thisReplyMessageId == null ? other.replyMessageId != null : !thisReplyMessageId.equals(other.replyMessageId)) || this.rateType != other.rateType || this.chunkWordsLength != other.chunkWordsLength || this.messageShowInCard != other.messageShowInCard) {
                return false;
            }
            PB_EI_CHAT.MessageSolveModel thisSolveModel = this.solveModel;
            if ((thisSolveModel == null ? other.solveModel != null : !thisSolveModel.equals(other.solveModel))) {
                return false;
            }
            PB_EI_CHAT.EventNextCopilot thisNextChat = this.nextChat;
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
            PB_EI_CHAT.MessageEvent thisEvent = this.event;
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
            PB_EI_CHAT.MessageSolveModel thisSolveModel = this.solveModel;
            int upToSolveModel = ((upToChunkWordsLength + showInCardHash) * 31) + (thisSolveModel != null ? thisSolveModel.hashCode() : 0);
            PB_EI_CHAT.EventNextCopilot thisNextChat = this.nextChat;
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

    /**
     * Chat message kinds keyed by fixed integer wire numbers. Each NameAlias repeats the number as
     * text, so if one is changed without the other, the two forms disagree.
     */
    @RpcKeep
    public enum ChatMessageType {
        @NameAlias("0")
        CMT_Unknown(0),
        @NameAlias("5000001")
        CMT_Free_Text(5000001),
        @NameAlias("5000002")
        CMT_Explain_Solution(5000002),
        @NameAlias("5000003")
        CMT_Translate(5000003),
        @NameAlias("5000004")
        CMT_Grammar(5000004),
        @NameAlias("5000005")
        CMT_Guide_Words(5000005),
        @NameAlias("5000006")
        CMT_Guide_Recom_Question(5000006),
        @NameAlias("5000007")
        CMT_Translate_Response(5000007),
        @NameAlias("5000008")
        CMT_Free_Text_With_Resource(5000008),
        @NameAlias("5010001")
        CMT_SolutionChat_Default_Question(5010001),
        @NameAlias("5010002")
        CMT_SolutionChat_User_Select_Start(5010002),
        @NameAlias("5010003")
        CMT_SolutionChat_Recom_Question(5010003),
        @NameAlias("5010004")
        CMT_SolutionChat_User_Select_Input_Ask(5010004),
        @NameAlias("5010005")
        CMT_SolutionChat_Guide_Words(5010005),
        @NameAlias("5010006")
        CMT_SolutionChat_ShortAnswer(5010006),
        @NameAlias("5010007")
        CMT_SolutionChat_FurtherExplanation(5010007),
        @NameAlias("5010008")
        CMT_SolutionChat_AddInfo(5010008),
        @NameAlias("5010009")
        CMT_SolutionChat_SelectAsk(5010009),
        @NameAlias("5010010")
        CMT_SolutionChat_Query_All_Thing(5010010),
        @NameAlias("5010011")
        CMT_SolutionChat_ExplainKnowledge(5010011),
        @NameAlias("5010012")
        CMT_SolutionChat_AnalyzeCommonMistakes(5010012),
        @NameAlias("5010013")
        CMT_SolutionChat_ProvideMoreDetail(5010013),
        @NameAlias("5010014")
        CMT_SolutionChat_SelectAskV2(5010014),
        @NameAlias("5010016")
        CMT_SolutionChat_Quiz_UserSelect(5010016),
        @NameAlias("5030001")
        CMT_Writing_Generate(5030001),
        @NameAlias("5030002")
        CMT_Writing_Generate_RES(5030002),
        @NameAlias("5030003")
        CMT_Writing_RecomQuestoin(5030003),
        @NameAlias("5040001")
        CMT_Exercise_Chat(5040001),
        @NameAlias("5040002")
        CMT_Exercise_Chat_RES(5040002),
        @NameAlias("5050001")
        CMT_HomePage_User_Query(5050001),
        @NameAlias("5050002")
        CMT_HomePage_Question(5050002),
        @NameAlias("5050003")
        CMT_HomePage_Non_Question(5050003),
        @NameAlias("5050004")
        CMT_HomePage_User_Guide_Query(5050004),
        @NameAlias("5050005")
        CMT_HomePage_User_Select_Ask(5050005),
        @NameAlias("5060001")
        CMT_Review_User_Query(5060001),
        @NameAlias("5070001")
        CMT_LiveTutor(5070001),
        @NameAlias("5090001")
        CMT_QuizPractice_Ask(5090001),
        @NameAlias("5090002")
        CMT_QuizPractice_Answer(5090002),
        @NameAlias("5999999")
        CMT_System_Prompt(5999999),
        /**
         * UNRECOGNIZED has no usable number. findByValue never returns it, and getValue throws for it.
         */
        UNRECOGNIZED(-1);

        private final int value;

        private ChatMessageType(int value) {
            this.value = value;
        }

        /**
         * Maps a wire number back to its constant. The values are all distinct, so the order of the
         * checks does not change the result. Any number not listed yields null rather than
         * UNRECOGNIZED, including -1 and gaps such as 5010015, so callers must handle null. A new
         * constant needs its own check here, or it is never decoded.
         */
        public static PB_EI_CHAT.ChatMessageType findByValue(int value) {
            if (value == 5040001)
                return CMT_Exercise_Chat;
            if (value == 5040002)
                return CMT_Exercise_Chat_RES;
            if (value == 5050002)
                return CMT_HomePage_Question;
            if (value == 5050003)
                return CMT_HomePage_Non_Question;
            if (value == 5050001)
                return CMT_HomePage_User_Query;
            if (value == 5050005)
                return CMT_HomePage_User_Select_Ask;
            if (value == 5050004)
                return CMT_HomePage_User_Guide_Query;
            if (value == 5000004)
                return CMT_Grammar;
            if (value == 5000002)
                return CMT_Explain_Solution;
            if (value == 5000005)
                return CMT_Guide_Words;
            if (value == 5000003)
                return CMT_Translate;
            if (value == 5060001)
                return CMT_Review_User_Query;
            if (value == 5010016)
                return CMT_SolutionChat_Quiz_UserSelect;
            if (value == 5010010)
                return CMT_SolutionChat_Query_All_Thing;
            if (value == 5070001)
                return CMT_LiveTutor;
            if (value == 5010013)
                return CMT_SolutionChat_ProvideMoreDetail;
            if (value == 5000008)
                return CMT_Free_Text_With_Resource;
            if (value == 5010009)
                return CMT_SolutionChat_SelectAsk;
            if (value == 5010001)
                return CMT_SolutionChat_Default_Question;
            if (value == 5000006)
                return CMT_Guide_Recom_Question;
            if (value == 5010012)
                return CMT_SolutionChat_AnalyzeCommonMistakes;
            if (value == 5010008)
                return CMT_SolutionChat_AddInfo;
            if (value == 5030002)
                return CMT_Writing_Generate_RES;
            if (value == 5030003)
                return CMT_Writing_RecomQuestoin;
            if (value == 5010014)
                return CMT_SolutionChat_SelectAskV2;
            if (value == 5000001)
                return CMT_Free_Text;
            if (value == 5010007)
                return CMT_SolutionChat_FurtherExplanation;
            if (value == 5010002)
                return CMT_SolutionChat_User_Select_Start;
            if (value == 5010003)
                return CMT_SolutionChat_Recom_Question;
            if (value == 5000007)
                return CMT_Translate_Response;
            if (value == 5030001)
                return CMT_Writing_Generate;
            if (value == 5010004)
                return CMT_SolutionChat_User_Select_Input_Ask;
            if (value == 5010011)
                return CMT_SolutionChat_ExplainKnowledge;
            if (value == 5010006)
                return CMT_SolutionChat_ShortAnswer;
            if (value == 5010005)
                return CMT_SolutionChat_Guide_Words;
            if (value == 5090001)
                return CMT_QuizPractice_Ask;
            if (value == 5090002)
                return CMT_QuizPractice_Answer;
            if (value == 5999999)
                return CMT_System_Prompt;
            // 0 decodes to CMT_Unknown, not null, so a zero field still yields a constant.
            if (value == 0)
                return CMT_Unknown;
            return null;
        }

        /**
         * Returns the declared wire number. Throws IllegalArgumentException for UNRECOGNIZED, so check
         * for it before encoding a value of unknown origin.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED)
                return this.value;
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Resource attached to a chat message. The string fields may be null, and equals and hashCode
     * treat a null string as equal only to another null.
     */
    @RpcKeep
    public static final class ChatResource implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @NameAlias("ResourceId")
        @RpcFieldTag(id = 1)
        public String resourceId;

        @NameAlias("ResourceUri")
        @RpcFieldTag(id = 2)
        public String resourceUri;

        @NameAlias("ResourceText")
        @RpcFieldTag(id = 3)
        public String resourceText;

        @NameAlias("ResourceFileType")
        @RpcFieldTag(id = 4)
        public int resourceFileType;

        @NameAlias("ResourceUrl")
        @RpcFieldTag(id = 5)
        public String resourceUrl;

        @NameAlias("ResourceThumbnailUrl")
        @RpcFieldTag(id = 6)
        public String resourceThumbnailUrl;

        @NameAlias("ImageWidth")
        @RpcFieldTag(id = 7)
        public int imageWidth;

        @NameAlias("ImageHeight")
        @RpcFieldTag(id = 8)
        public int imageHeight;

        /**
         * Object.clone copies fields shallowly. Every field is a String or an int, so the copy shares
         * nothing mutable.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Compares all eight fields in declaration order and returns at the first difference.
         * Arguments of another type fall through to Object.equals, which is identity and so false
         * here.
         */
        public boolean equals(Object obj) {
            boolean bool;
            if (obj == this)
                return true;
            if (!(obj instanceof PB_EI_CHAT.ChatResource))
                return super.equals(obj);
            PB_EI_CHAT.ChatResource other = (PB_EI_CHAT.ChatResource) obj;
            if (this.resourceId != null) {
                bool = this.resourceId.equals(other.resourceId);
            } else {
                bool = other.resourceId == null;
            }
            if (!bool)
                return false;
            if (this.resourceUri != null) {
                bool = this.resourceUri.equals(other.resourceUri);
            } else {
                bool = other.resourceUri == null;
            }
            if (!bool)
                return false;
            if (this.resourceText != null) {
                bool = this.resourceText.equals(other.resourceText);
            } else {
                bool = other.resourceText == null;
            }
            if (!bool)
                return false;
            if (this.resourceFileType != other.resourceFileType)
                return false;
            if (this.resourceUrl != null) {
                bool = this.resourceUrl.equals(other.resourceUrl);
            } else {
                bool = other.resourceUrl == null;
            }
            if (!bool)
                return false;
            if (this.resourceThumbnailUrl != null) {
                bool = this.resourceThumbnailUrl.equals(other.resourceThumbnailUrl);
            } else {
                bool = other.resourceThumbnailUrl == null;
            }
            if (!bool)
                return false;
            if (this.imageWidth != other.imageWidth)
                return false;
            if (this.imageHeight != other.imageHeight)
                return false;
            return true;
        }

        /**
         * Folds the same fields equals uses with multiplier 31, counting null as 0, so equal objects
         * hash equally. Example: all strings null, file type 0, width 1 and height 2 give
         * (0*31+1)*31+2 = 33.
         */
        public int hashCode() {
            byte b = 0;
            int i = 0 * 31;
            int k = b;
            if (this.resourceId != null)
                k = this.resourceId.hashCode();
            i = (i + k) * 31;
            if (this.resourceUri != null) {
                k = this.resourceUri.hashCode();
            } else {
                k = 0;
            }
            i = ((((i + k) * 31 + ((this.resourceText != null) ? this.resourceText.hashCode() : 0)) * 31 + this.resourceFileType) * 31 + ((this.resourceUrl != null) ? this.resourceUrl.hashCode() : 0)) * 31 + ((this.resourceThumbnailUrl != null) ? this.resourceThumbnailUrl.hashCode() : 0);
            k = this.imageWidth;
            return (i * 31 + k) * 31 + this.imageHeight;
        }
    }

    /**
     * Chat scene kinds keyed by fixed wire numbers. The numbering has gaps, such as 6, 7 and 9 to 99,
     * that match no constant.
     */
    @RpcKeep
    public enum ChatSceneType {
        @NameAlias("0")
        CST_Unknown(0),
        @NameAlias("1")
        CST_Simple(1),
        @NameAlias("2")
        CST_MathTeacher(2),
        @NameAlias("3")
        CST_HistoryTeacher(3),
        @NameAlias("4")
        CST_Translate(4),
        @NameAlias("5")
        CST_GrammarCheck(5),
        @NameAlias("8")
        CST_ProPackChat(8),
        @NameAlias("100")
        CST_Writing(100),
        @NameAlias("110")
        CST_Exercise(110),
        @NameAlias("200")
        CST_Solution(200),
        @NameAlias("300")
        CST_HomePageChat(300),
        @NameAlias("400")
        CST_StudyGuide(400),
        @NameAlias("500")
        CST_AITutorChat(500),
        @NameAlias("600")
        CST_QuizPractice(600),
        UNRECOGNIZED(-1);

        private final int value;

        private ChatSceneType(int value) {
            this.value = value;
        }

        /**
         * Any number not listed yields null rather than UNRECOGNIZED, including -1 and the gaps. The
         * values are distinct, so the order of the checks is irrelevant.
         */
        public static PB_EI_CHAT.ChatSceneType findByValue(int value) {
            if (value == 100)
                return CST_Writing;
            if (value == 400)
                return CST_StudyGuide;
            if (value == 8)
                return CST_ProPackChat;
            if (value == 3)
                return CST_HistoryTeacher;
            if (value == 5)
                return CST_GrammarCheck;
            if (value == 1)
                return CST_Simple;
            if (value == 300)
                return CST_HomePageChat;
            if (value == 2)
                return CST_MathTeacher;
            if (value == 200)
                return CST_Solution;
            if (value == 500)
                return CST_AITutorChat;
            if (value == 110)
                return CST_Exercise;
            if (value == 4)
                return CST_Translate;
            if (value == 600)
                return CST_QuizPractice;
            if (value == 0)
                return CST_Unknown;
            return null;
        }

        /**
         * Throws for UNRECOGNIZED; every other constant returns its declared number.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED)
                return this.value;
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    @RpcKeep
    public enum ChatStatus {
        @NameAlias("0")
        CS_Unknown(0),
        @NameAlias("10")
        CS_Normal(10),
        @NameAlias("11")
        CS_Delete(11),
        @NameAlias("12")
        CS_Hidden(12),
        UNRECOGNIZED(-1);

        private final int value;

        private ChatStatus(int value) {
            this.value = value;
        }

        /**
         * Only 0, 10, 11 and 12 map to constants. Anything else, such as 1 or -1, yields null, never
         * UNRECOGNIZED.
         */
        public static PB_EI_CHAT.ChatStatus findByValue(int value) {
            if (value != 0) {
                if (value != 10) {
                    if (value != 11) {
                        if (value != 12)
                            return null;
                        return CS_Hidden;
                    }
                    return CS_Delete;
                }
                return CS_Normal;
            }
            return CS_Unknown;
        }

        /**
         * Throws IllegalArgumentException for UNRECOGNIZED.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED)
                return this.value;
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Request that names a chat by question and solution IDs. Tag ids run 1 to 3, and BaseReq is set
     * apart at 255.
     */
    @RpcKeep
    public static final class ClearChatReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @NameAlias("ChatBackground")
        @RpcFieldTag(id = 1)
        public int chatBackground;

        @NameAlias("QuestionID")
        @RpcFieldTag(id = 2)
        public String questionID;

        @NameAlias("SolutionID")
        @RpcFieldTag(id = 3)
        public String solutionID;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        /**
         * Shallow copy: the clone shares the same baseReq instance.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * A null string field equals only null. baseReq is compared through its own equals.
         */
        public boolean equals(Object obj) {
            boolean bool;
            if (obj == this)
                return true;
            if (!(obj instanceof PB_EI_CHAT.ClearChatReq))
                return super.equals(obj);
            PB_EI_CHAT.ClearChatReq other = (PB_EI_CHAT.ClearChatReq) obj;
            if (this.chatBackground != other.chatBackground)
                return false;
            if (this.questionID != null) {
                bool = this.questionID.equals(other.questionID);
            } else {
                bool = other.questionID == null;
            }
            if (!bool)
                return false;
            if (this.solutionID != null) {
                bool = this.solutionID.equals(other.solutionID);
            } else {
                bool = other.solutionID == null;
            }
            if (!bool)
                return false;
            if (this.baseReq != null) {
                bool = this.baseReq.equals(other.baseReq);
            } else {
                bool = other.baseReq == null;
            }
            return bool;
        }

        /**
         * Folds the fields with multiplier 31, counting null as 0. Example: chatBackground 2 with
         * everything else null gives ((2*31)*31)*31 = 59582.
         */
        public int hashCode() {
            int i = 0 + this.chatBackground;
            int k = i * 31;
            int j = 0;
            if (this.questionID != null) {
                i = this.questionID.hashCode();
            } else {
                i = 0;
            }
            k = (k + i) * 31;
            if (this.solutionID != null) {
                i = this.solutionID.hashCode();
            } else {
                i = 0;
            }
            i = k + i;
            k = j;
            if (this.baseReq != null)
                k = this.baseReq.hashCode();
            return i * 31 + k;
        }
    }

    @RpcKeep
    public static final class ClearChatResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow copy: the clone shares the same baseResp instance.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Equal when both baseResp are null, or when they are equal by their own equals.
         */
        public boolean equals(Object obj) {
            boolean bool;
            if (obj == this)
                return true;
            if (!(obj instanceof PB_EI_CHAT.ClearChatResp))
                return super.equals(obj);
            PB_EI_CHAT.ClearChatResp other = (PB_EI_CHAT.ClearChatResp) obj;
            if (this.baseResp != null) {
                bool = this.baseResp.equals(other.baseResp);
            } else {
                bool = other.baseResp == null;
            }
            return bool;
        }

        /**
         * The leading term is always 0, so the result is baseResp's hash, or 0 when baseResp is null.
         */
        public int hashCode() {
            int b;
            int i = 0 + 0 * 31;
            if (this.baseResp != null) {
                b = this.baseResp.hashCode();
            } else {
                b = 0;
            }
            return i + b;
        }
    }

    @RpcKeep
    public static final class ClearUserChatReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @NameAlias("ChatBackground")
        @RpcFieldTag(id = 1)
        public int chatBackground;

        /**
         * A null list and an empty list differ for equals and hashCode. Under the List contract, an
         * empty list hashes to 1, while null counts as 0.
         */
        @NameAlias("ChatIDList")
        @RpcFieldTag(tag = RpcFieldTag.Tag.REPEATED, id = 2)
        public List<String> chatIDList;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        /**
         * Shallow copy: the clone shares chatIDList, so a change to the list through one object shows
         * in the other.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * List.equals is order-sensitive, so the same IDs in another order make the requests unequal.
         */
        public boolean equals(Object obj) {
            boolean bool;
            if (obj == this)
                return true;
            if (!(obj instanceof PB_EI_CHAT.ClearUserChatReq))
                return super.equals(obj);
            PB_EI_CHAT.ClearUserChatReq other = (PB_EI_CHAT.ClearUserChatReq) obj;
            if (this.chatBackground != other.chatBackground)
                return false;
            if (this.chatIDList != null) {
                bool = this.chatIDList.equals(other.chatIDList);
            } else {
                bool = other.chatIDList == null;
            }
            if (!bool)
                return false;
            if (this.baseReq != null) {
                bool = this.baseReq.equals(other.baseReq);
            } else {
                bool = other.baseReq == null;
            }
            return bool;
        }

        /**
         * Example: chatBackground 1, an empty list and null baseReq give (1*31+1)*31 = 992.
         */
        public int hashCode() {
            int i = 0 + this.chatBackground;
            int k = i * 31;
            int b = 0;
            if (this.chatIDList != null) {
                i = this.chatIDList.hashCode();
            } else {
                i = 0;
            }
            k = (k + i) * 31;
            if (this.baseReq != null)
                b = this.baseReq.hashCode();
            return k + b;
        }
    }

    @RpcKeep
    public static final class ClearUserChatResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow copy: the clone shares the same baseResp instance.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Equal when both baseResp are null, or when they are equal by their own equals.
         */
        public boolean equals(Object obj) {
            boolean bool;
            if (obj == this)
                return true;
            if (!(obj instanceof PB_EI_CHAT.ClearUserChatResp))
                return super.equals(obj);
            PB_EI_CHAT.ClearUserChatResp other = (PB_EI_CHAT.ClearUserChatResp) obj;
            if (this.baseResp != null) {
                bool = this.baseResp.equals(other.baseResp);
            } else {
                bool = other.baseResp == null;
            }
            return bool;
        }

        /**
         * The leading term is always 0, so the result is baseResp's hash, or 0 when baseResp is null.
         */
        public int hashCode() {
            int b;
            int i = 0 + 0 * 31;
            if (this.baseResp != null) {
                b = this.baseResp.hashCode();
            } else {
                b = 0;
            }
            return i + b;
        }
    }

    /**
     * Primitive fields read 0 when unset, so a missing chatBackground or limit cannot be told apart
     * from an explicit 0.
     */
    @RpcKeep
    public static final class SearchAITutorThreadsReq implements Serializable, Cloneable {

        private static final long serialVersionUID = 0;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @NameAlias("ChatBackground")
        @RpcFieldTag(id = 1)
        public int chatBackground;

        @NameAlias("Cursor")
        @RpcFieldTag(id = 3)
        public String cursor;

        @NameAlias("Limit")
        @RpcFieldTag(id = 4)
        public int limit;

        @NameAlias("Query")
        @RpcFieldTag(id = 2)
        public String query;

        /**
         * Shallow copy: the clone shares the same baseReq object with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            String query;
            String cursor;
            if (obj == this) {
                return true;
            }
            // Any other type, null included, falls to Object identity and so yields false.
            if (!(obj instanceof PB_EI_CHAT.SearchAITutorThreadsReq)) {
                return super.equals(obj);
            }
            PB_EI_CHAT.SearchAITutorThreadsReq other = (PB_EI_CHAT.SearchAITutorThreadsReq) obj;
            // Fields are compared in tag-id order (1, 2, 3, 4, then 255), not declaration order;
            // hashCode walks the same fields in the same order, so equal requests hash alike.
            if (this.chatBackground != other.chatBackground || (((query = this.query) != null ? !query.equals(other.query) : other.query != null) || (((cursor = this.cursor) != null ? !cursor.equals(other.cursor) : other.cursor != null) || this.limit != other.limit))) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
        }

        @Override
        public int hashCode() {
            int i = (this.chatBackground + 0) * 31;
            String query = this.query;
            int baseReqHash = 0;
            int result = (i + (query != null ? query.hashCode() : 0)) * 31;
            String cursor = this.cursor;
            int combined = (((result + (cursor != null ? cursor.hashCode() : 0)) * 31) + this.limit) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            if (baseReq != null) {
                baseReqHash = baseReq.hashCode();
            }
            return combined + baseReqHash;
        }
    }

    /**
     * A null items list and an empty one are not equal, because equals only matches null against null.
     */
    @RpcKeep
    public static final class SearchAITutorThreadsResp implements Serializable, Cloneable {

        private static final long serialVersionUID = 0;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @NameAlias("HasMore")
        @RpcFieldTag(id = 4)
        public boolean hasMore;

        @NameAlias("Items")
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_CHAT.AITutorThreadSearchItem> items;

        @NameAlias("NextCursor")
        @RpcFieldTag(id = 3)
        public String nextCursor;

        @NameAlias("TotalCount")
        @RpcFieldTag(id = 2)
        public long totalCount;

        /**
         * Shallow copy: the items list and baseResp are shared, so changing one copy's list changes
         * the other's.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            String nextCursor;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_CHAT.SearchAITutorThreadsResp)) {
                return super.equals(obj);
            }
            PB_EI_CHAT.SearchAITutorThreadsResp other = (PB_EI_CHAT.SearchAITutorThreadsResp) obj;
            List<PB_EI_CHAT.AITutorThreadSearchItem> items = this.items;
            if ((items != null ? !items.equals(other.items) : other.items != null) || this.totalCount != other.totalCount || ((nextCursor = this.nextCursor) != null ? !nextCursor.equals(other.nextCursor) : other.nextCursor != null) || this.hasMore != other.hasMore) {
                return false;
            }
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = other.baseResp;
            return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
        }

        @Override
        public int hashCode() {
            List<PB_EI_CHAT.AITutorThreadSearchItem> items = this.items;
            int baseRespHash = 0;
            int result = ((items != null ? items.hashCode() : 0) + 0) * 31;
            long totalCount = this.totalCount;
            // A long is folded as high word XOR low word; totalCount 0x1_0000_0001 gives 1 ^ 1 = 0,
            // the same as totalCount 0.
            int withCount = (result + ((int) (totalCount ^ (totalCount >>> 32)))) * 31;
            String nextCursor = this.nextCursor;
            // hasMore adds 1 or 0, not Boolean.hashCode's 1231/1237, so switching forms changes hash
            // values but not equality.
            int combined = (((withCount + (nextCursor != null ? nextCursor.hashCode() : 0)) * 31) + (this.hasMore ? 1 : 0)) * 31;
            PB_Base.BaseResp baseResp = this.baseResp;
            if (baseResp != null) {
                baseRespHash = baseResp.hashCode();
            }
            return combined + baseRespHash;
        }
    }

    /**
     * A null text equals only another null text, and matched must also agree for two segments to be
     * equal.
     */
    @RpcKeep
    public static final class SearchTextSegment implements Serializable, Cloneable {

        private static final long serialVersionUID = 0;

        @NameAlias("Matched")
        @RpcFieldTag(id = 2)
        public boolean matched;

        @NameAlias("Text")
        @RpcFieldTag(id = 1)
        public String text;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_CHAT.SearchTextSegment)) {
                return super.equals(obj);
            }
            PB_EI_CHAT.SearchTextSegment other = (PB_EI_CHAT.SearchTextSegment) obj;
            String text = this.text;
            if (text != null ? !text.equals(other.text) : other.text != null) {
                return false;
            }
            return this.matched == other.matched;
        }

        @Override
        public int hashCode() {
            // Example: text null and matched true hashes to 0 * 31 + 1 = 1.
            String text = this.text;
            return ((0 + (text != null ? text.hashCode() : 0)) * 31) + (this.matched ? 1 : 0);
        }
    }

    /**
     * chunkWordsLength is a primitive long, so an unset value reads as 0 and equals an explicit 0.
     */
    @RpcKeep
    public static final class TerminateMsgReq implements Serializable, Cloneable {

        private static final long serialVersionUID = 0;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @NameAlias("ChunkWordsLength")
        @RpcFieldTag(id = 2)
        public long chunkWordsLength;

        @NameAlias("MessageId")
        @RpcFieldTag(id = 1)
        public String messageId;

        @NameAlias("RequestId")
        @RpcFieldTag(id = 3)
        public String requestId;

        /**
         * Shallow copy: baseReq is shared between original and clone.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            String messageId;
            String requestId;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_CHAT.TerminateMsgReq)) {
                return super.equals(obj);
            }
            PB_EI_CHAT.TerminateMsgReq other = (PB_EI_CHAT.TerminateMsgReq) obj;
            if ((messageId = this.messageId) != null ? !messageId.equals(other.messageId) : other.messageId != null) {
                return false;
            }
            // The remaining fields follow tag-id order, as hashCode does; a null baseReq equals only
            // another null baseReq.
            if (this.chunkWordsLength != other.chunkWordsLength || (((requestId = this.requestId) != null ? !requestId.equals(other.requestId) : other.requestId != null) || !(this.baseReq == null ? other.baseReq == null : this.baseReq.equals(other.baseReq)))) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String messageId = this.messageId;
            int baseReqHash = 0;
            int result = (0 + (messageId != null ? messageId.hashCode() : 0)) * 31;
            long chunkWordsLength = this.chunkWordsLength;
            // The long is folded as high XOR low word: chunkWordsLength 5 adds 5, and 1L << 32 adds 1.
            int withLength = (result + ((int) (chunkWordsLength ^ (chunkWordsLength >>> 32)))) * 31;
            String requestId = this.requestId;
            int combined = (withLength + (requestId != null ? requestId.hashCode() : 0)) * 31;
            if (this.baseReq != null) {
                baseReqHash = this.baseReq.hashCode();
            }
            return combined + baseReqHash;
        }
    }

    /**
     * Carries only baseResp, so two responses are equal exactly when both baseResp values are equal or
     * both are null.
     */
    @RpcKeep
    public static final class TerminateMsgResp implements Serializable, Cloneable {

        private static final long serialVersionUID = 0;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_CHAT.TerminateMsgResp)) {
                return super.equals(obj);
            }
            PB_EI_CHAT.TerminateMsgResp other = (PB_EI_CHAT.TerminateMsgResp) obj;
            PB_Base.BaseResp baseResp = this.baseResp;
            return baseResp == null ? other.baseResp == null : baseResp.equals(other.baseResp);
        }

        @Override
        public int hashCode() {
            PB_Base.BaseResp baseResp = this.baseResp;
            // A null baseResp hashes to 0, matching equals treating two nulls as equal.
            return 0 + (baseResp != null ? baseResp.hashCode() : 0);
        }
    }

    /**
     * Two messages with the same text differ if only one of them has a userSelectText.
     */
    @RpcKeep
    public static final class TextMsg implements Serializable, Cloneable {

        private static final long serialVersionUID = 0;

        @NameAlias("ResourceInfo")
        @RpcFieldTag(id = 3)
        public PB_EI_CHAT.ResourceInfo resourceInfo;

        @NameAlias("Text")
        @RpcFieldTag(id = 1)
        public String text;

        @NameAlias("UserSelectText")
        @RpcFieldTag(id = 2)
        public String userSelectText;

        /**
         * Shallow copy: resourceInfo is shared between original and clone.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            String text;
            String userSelectText;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_CHAT.TextMsg)) {
                return super.equals(obj);
            }
            PB_EI_CHAT.TextMsg other = (PB_EI_CHAT.TextMsg) obj;
            if ((text = this.text) != null ? !text.equals(other.text) : other.text != null) {
                return false;
            }
            if ((userSelectText = this.userSelectText) != null ? !userSelectText.equals(other.userSelectText) : other.userSelectText != null) {
                return false;
            }
            PB_EI_CHAT.ResourceInfo resourceInfo = this.resourceInfo;
            PB_EI_CHAT.ResourceInfo otherResourceInfo = other.resourceInfo;
            // resourceInfo equality rests on its own equals, so hashCode here stays consistent only
            // while its hashCode agrees with it.
            return resourceInfo == null ? otherResourceInfo == null : resourceInfo.equals(otherResourceInfo);
        }

        @Override
        public int hashCode() {
            String text = this.text;
            int resourceInfoHash = 0;
            // Example: with all three fields null the hash is (0 * 31 + 0) * 31 + 0 = 0.
            int result = (0 + (text != null ? text.hashCode() : 0)) * 31;
            String userSelectText = this.userSelectText;
            int combined = (result + (userSelectText != null ? userSelectText.hashCode() : 0)) * 31;
            PB_EI_CHAT.ResourceInfo resourceInfo = this.resourceInfo;
            if (resourceInfo != null) {
                resourceInfoHash = resourceInfo.hashCode();
            }
            return combined + resourceInfoHash;
        }
    }

    /**
     * Equality and hash depend only on writingID.
     */
    @RpcKeep
    public static final class WritingCreatedData implements Serializable, Cloneable {

        private static final long serialVersionUID = 0;

        @NameAlias("WritingID")
        @RpcFieldTag(id = 1)
        public long writingID;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_CHAT.WritingCreatedData)) {
                return super.equals(obj);
            }
            return this.writingID == ((PB_EI_CHAT.WritingCreatedData) obj).writingID;
        }

        @Override
        public int hashCode() {
            long writingID = this.writingID;
            // Example: writingID 0x1_0000_0001 folds to 1 ^ 1 = 0, colliding with writingID 0.
            return 0 + ((int) (writingID ^ (writingID >>> 32)));
        }
    }

    /**
     * Comparison and hashing run in tag-id order 2, 3, 4, 5, not declaration order.
     */
    @RpcKeep
    public static final class WritingInfo implements Serializable, Cloneable {

        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> resourceIds;

        @RpcFieldTag(id = 2)
        public String text;

        @RpcFieldTag(id = 5)
        public String usageKey;

        @RpcFieldTag(id = 4)
        public Map<String, String> usageParams;

        /**
         * Shallow copy: the clone shares the resourceIds list and usageParams map, so edits through
         * either copy show in both.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_CHAT.WritingInfo)) {
                return super.equals(obj);
            }
            PB_EI_CHAT.WritingInfo other = (PB_EI_CHAT.WritingInfo) obj;
            String text = this.text;
            // List equality is order-sensitive, so the same ids in another order are unequal; map
            // equality ignores entry order. Null and empty collections are not equal.
            if ((text != null ? !text.equals(other.text) : other.text != null) || (this.resourceIds != null ? !this.resourceIds.equals(other.resourceIds) : other.resourceIds != null) || (this.usageParams != null ? !this.usageParams.equals(other.usageParams) : other.usageParams != null)) {
                return false;
            }
            String usageKey = this.usageKey;
            String otherUsageKey = other.usageKey;
            return usageKey == null ? otherUsageKey == null : usageKey.equals(otherUsageKey);
        }

        @Override
        public int hashCode() {
            String text = this.text;
            int usageKeyHash = 0;
            int result = (0 + (text != null ? text.hashCode() : 0)) * 31;
            List<String> resourceIds = this.resourceIds;
            // List and map hashes follow their interface contracts, so equal collections of any
            // implementation hash the same.
            int withIds = (result + (resourceIds != null ? resourceIds.hashCode() : 0)) * 31;
            Map<String, String> usageParams = this.usageParams;
            int combined = (withIds + (usageParams != null ? usageParams.hashCode() : 0)) * 31;
            String usageKey = this.usageKey;
            if (usageKey != null) {
                usageKeyHash = usageKey.hashCode();
            }
            return combined + usageKeyHash;
        }
    }

    // Written from the callers' use: the first commit held no file for these.
    public enum AITutorEntry {
        AITUTOR_ENTRY_HOME_INPUT(1),
        AITUTOR_ENTRY_HOME_RECOMMEND_QUESTION(2),
        AITUTOR_ENTRY_HOME_AI_TUTOR_PAGE(3),
        AITUTOR_ENTRY_TUTOR_TAB(4),
        UNRECOGNIZED(-1);

        private final int value;

        AITutorEntry(int value) {
            this.value = value;
        }

        public static PB_EI_CHAT.AITutorEntry findByValue(int value) {
            return null;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    @RpcKeep
    public static final class AITutorFromChatSource implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_CHAT.AITutorFromChatSource)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    public enum AITutorGuideType {
        UNRECOGNIZED(-1);

        private final int value;

        AITutorGuideType(int value) {
            this.value = value;
        }

        public static PB_EI_CHAT.AITutorGuideType findByValue(int value) {
            return null;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    /**
     * One skill of the tutor's skill catalog. A skill shows only while enabled; its icon is named
     * by the client's icon set, and a non-empty nameKey names a localized string for its name.
     */
    @RpcKeep
    public static final class AITutorSkill implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        @NameAlias("SkillID")
        public String skillID;
        @RpcFieldTag(id = 2)
        @NameAlias("Name")
        public String name;
        @RpcFieldTag(id = 3)
        @NameAlias("NameKey")
        public String nameKey;
        @RpcFieldTag(id = 4)
        @NameAlias("Icon")
        public String icon;
        @RpcFieldTag(id = 5)
        @NameAlias("Enabled")
        public boolean enabled;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_CHAT.AITutorSkill)) {
                return false;
            }
            PB_EI_CHAT.AITutorSkill other = (PB_EI_CHAT.AITutorSkill) o;
            return Objects.equals(skillID, other.skillID) && Objects.equals(name, other.name)
                    && Objects.equals(nameKey, other.nameKey) && Objects.equals(icon, other.icon)
                    && enabled == other.enabled;
        }

        @Override
        public int hashCode() {
            return Objects.hash(skillID, name, nameKey, icon, enabled);
        }
    }

    /** A titled group of skills in the tutor's skill catalog. */
    @RpcKeep
    public static final class AITutorSkillCategory implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        @NameAlias("CategoryID")
        public String categoryID;
        @RpcFieldTag(id = 2)
        @NameAlias("Name")
        public String name;
        @RpcFieldTag(id = 3)
        @NameAlias("NameKey")
        public String nameKey;
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("Skills")
        public List<AITutorSkill> skills;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_CHAT.AITutorSkillCategory)) {
                return false;
            }
            PB_EI_CHAT.AITutorSkillCategory other = (PB_EI_CHAT.AITutorSkillCategory) o;
            return Objects.equals(categoryID, other.categoryID) && Objects.equals(name, other.name)
                    && Objects.equals(nameKey, other.nameKey) && Objects.equals(skills, other.skills);
        }

        @Override
        public int hashCode() {
            return Objects.hash(categoryID, name, nameKey, skills);
        }
    }

    @RpcKeep
    public static final class AITutorThread implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        @NameAlias("ParentChatID")
        public String parentChatID;
        @RpcFieldTag(id = 2)
        @NameAlias("ChatTitle")
        public String chatTitle;
        @RpcFieldTag(id = 3)
        @NameAlias("SortAtMs")
        public long sortAtMs;
        @RpcFieldTag(id = 4)
        @NameAlias("ChildChatID")
        public String childChatID;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_CHAT.AITutorThread)) {
                return false;
            }
            PB_EI_CHAT.AITutorThread other = (PB_EI_CHAT.AITutorThread) o;
            return Objects.equals(parentChatID, other.parentChatID) && Objects.equals(chatTitle, other.chatTitle)
                    && sortAtMs == other.sortAtMs && Objects.equals(childChatID, other.childChatID);
        }

        @Override
        public int hashCode() {
            return Objects.hash(parentChatID, chatTitle, sortAtMs, childChatID);
        }
    }

    @RpcKeep
    public static final class AITutorThreadSearchItem implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_CHAT.AITutorThreadSearchItem)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class BatchGetAITutorComponentsReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_CHAT.BatchGetAITutorComponentsReq)) {
                return false;
            }
            PB_EI_CHAT.BatchGetAITutorComponentsReq other = (PB_EI_CHAT.BatchGetAITutorComponentsReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class BatchGetAITutorComponentsResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_CHAT.BatchGetAITutorComponentsResp)) {
                return false;
            }
            PB_EI_CHAT.BatchGetAITutorComponentsResp other = (PB_EI_CHAT.BatchGetAITutorComponentsResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class CreateObleLiaReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_CHAT.CreateObleLiaReq)) {
                return false;
            }
            PB_EI_CHAT.CreateObleLiaReq other = (PB_EI_CHAT.CreateObleLiaReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class CreateObleLiaResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_CHAT.CreateObleLiaResp)) {
                return false;
            }
            PB_EI_CHAT.CreateObleLiaResp other = (PB_EI_CHAT.CreateObleLiaResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class EventNextCopilot implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_CHAT.EventNextCopilot)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class GetAITutorThreadReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_CHAT.GetAITutorThreadReq)) {
                return false;
            }
            PB_EI_CHAT.GetAITutorThreadReq other = (PB_EI_CHAT.GetAITutorThreadReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetAITutorThreadResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_CHAT.GetAITutorThreadResp)) {
                return false;
            }
            PB_EI_CHAT.GetAITutorThreadResp other = (PB_EI_CHAT.GetAITutorThreadResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetChatListReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_CHAT.GetChatListReq)) {
                return false;
            }
            PB_EI_CHAT.GetChatListReq other = (PB_EI_CHAT.GetChatListReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetChatListResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_CHAT.GetChatListResp)) {
                return false;
            }
            PB_EI_CHAT.GetChatListResp other = (PB_EI_CHAT.GetChatListResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetQuestionChatDetailReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_CHAT.GetQuestionChatDetailReq)) {
                return false;
            }
            PB_EI_CHAT.GetQuestionChatDetailReq other = (PB_EI_CHAT.GetQuestionChatDetailReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetQuestionChatDetailResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_CHAT.GetQuestionChatDetailResp)) {
                return false;
            }
            PB_EI_CHAT.GetQuestionChatDetailResp other = (PB_EI_CHAT.GetQuestionChatDetailResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ListAITutorSkillsReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_CHAT.ListAITutorSkillsReq)) {
                return false;
            }
            return Objects.equals(baseReq, ((PB_EI_CHAT.ListAITutorSkillsReq) o).baseReq);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(baseReq);
        }
    }

    /** The skill catalog: skills shown without a category first, then the categories in order. */
    @RpcKeep
    public static final class ListAITutorSkillsResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("FeaturedSkills")
        public List<AITutorSkill> featuredSkills;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("Categories")
        public List<AITutorSkillCategory> categories;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_CHAT.ListAITutorSkillsResp)) {
                return false;
            }
            PB_EI_CHAT.ListAITutorSkillsResp other = (PB_EI_CHAT.ListAITutorSkillsResp) o;
            return Objects.equals(featuredSkills, other.featuredSkills)
                    && Objects.equals(categories, other.categories)
                    && Objects.equals(baseResp, other.baseResp);
        }

        @Override
        public int hashCode() {
            return Objects.hash(featuredSkills, categories, baseResp);
        }
    }

    @RpcKeep
    public static final class ListAITutorThreadsReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int chatBackground;
        @RpcFieldTag(id = 2)
        public String cursor;
        @RpcFieldTag(id = 3)
        public int limit;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_CHAT.ListAITutorThreadsReq)) {
                return false;
            }
            PB_EI_CHAT.ListAITutorThreadsReq other = (PB_EI_CHAT.ListAITutorThreadsReq) o;
            if (this.chatBackground != other.chatBackground) {
                return false;
            }
            if (this.cursor == null ? other.cursor != null : !this.cursor.equals(other.cursor)) {
                return false;
            }
            if (this.limit != other.limit) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.chatBackground;
            result = result * 31 + (this.cursor != null ? this.cursor.hashCode() : 0);
            result = result * 31 + this.limit;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ListAITutorThreadsResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("Threads")
        public List<AITutorThread> threads;
        @RpcFieldTag(id = 2)
        @NameAlias("NextCursor")
        public String nextCursor;
        @RpcFieldTag(id = 3)
        @NameAlias("HasMore")
        public boolean hasMore;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_CHAT.ListAITutorThreadsResp)) {
                return false;
            }
            PB_EI_CHAT.ListAITutorThreadsResp other = (PB_EI_CHAT.ListAITutorThreadsResp) o;
            if (!Objects.equals(threads, other.threads) || !Objects.equals(nextCursor, other.nextCursor) || hasMore != other.hasMore) {
                return false;
            }
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = Objects.hash(threads, nextCursor, hasMore);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class MessageChangeShowReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_CHAT.MessageChangeShowReq)) {
                return false;
            }
            PB_EI_CHAT.MessageChangeShowReq other = (PB_EI_CHAT.MessageChangeShowReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class MessageChangeShowResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_CHAT.MessageChangeShowResp)) {
                return false;
            }
            PB_EI_CHAT.MessageChangeShowResp other = (PB_EI_CHAT.MessageChangeShowResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class MessageEvent implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_CHAT.MessageEvent)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class MessageSolveModel implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String modelKey;
        @RpcFieldTag(id = 2)
        public String modelName;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_CHAT.MessageSolveModel)) {
                return false;
            }
            PB_EI_CHAT.MessageSolveModel other = (PB_EI_CHAT.MessageSolveModel) o;
            if (this.modelKey == null ? other.modelKey != null : !this.modelKey.equals(other.modelKey)) {
                return false;
            }
            if (this.modelName == null ? other.modelName != null : !this.modelName.equals(other.modelName)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.modelKey != null ? this.modelKey.hashCode() : 0);
            result = result * 31 + (this.modelName != null ? this.modelName.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class RateChatMsgReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_CHAT.RateChatMsgReq)) {
                return false;
            }
            PB_EI_CHAT.RateChatMsgReq other = (PB_EI_CHAT.RateChatMsgReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class RateChatMsgResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_CHAT.RateChatMsgResp)) {
                return false;
            }
            PB_EI_CHAT.RateChatMsgResp other = (PB_EI_CHAT.RateChatMsgResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class RecomQuestions implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String key;
        @RpcFieldTag(id = 2)
        public String showText;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_CHAT.RecomQuestions)) {
                return false;
            }
            PB_EI_CHAT.RecomQuestions other = (PB_EI_CHAT.RecomQuestions) o;
            if (this.key == null ? other.key != null : !this.key.equals(other.key)) {
                return false;
            }
            if (this.showText == null ? other.showText != null : !this.showText.equals(other.showText)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.key != null ? this.key.hashCode() : 0);
            result = result * 31 + (this.showText != null ? this.showText.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ResourceInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_CHAT.ResourceInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }
}
