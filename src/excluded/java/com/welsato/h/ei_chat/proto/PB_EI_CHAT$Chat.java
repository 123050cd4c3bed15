package com.welsato.h.ei_chat.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Plain RPC data holder with public mutable fields. equals and hashCode both cover all sixteen
 * fields, so any new field must be added to both.
 */
@RpcKeep
public final class PB_EI_CHAT$Chat implements Serializable, Cloneable {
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
    public List<PB_EI_CHAT$ChatMessage> messageList;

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
        if (!(obj instanceof PB_EI_CHAT$Chat)) {
            // Object.equals is identity, and identity was already ruled out above, so any other
            // type yields false.
            return super.equals(obj);
        }
        PB_EI_CHAT$Chat other = (PB_EI_CHAT$Chat) obj;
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
        List<PB_EI_CHAT$ChatMessage> thisMessageList = this.messageList;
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
        List<PB_EI_CHAT$ChatMessage> thisMessageList = this.messageList;
        int upToSortID = (((upToChatTitle * 31) + (thisMessageList != null ? thisMessageList.hashCode() : 0)) * 31) + ((int) (this.sortID ^ (this.sortID >>> 32)));
        String thisExtra = this.extra;
        int upToExtra = (upToSortID * 31) + (thisExtra != null ? thisExtra.hashCode() : 0);
        long thisCreateTime = this.createTime;
        int upToCreateTime = (upToExtra * 31) + ((int) (thisCreateTime ^ (thisCreateTime >>> 32)));
        long thisUpdateTime = this.updateTime;
        return (upToCreateTime * 31) + ((int) (thisUpdateTime ^ (thisUpdateTime >>> 32)));
    }
}
