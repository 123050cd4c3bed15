package com.welsato.h.ichat.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE;
import java.io.Serializable;
import java.util.List;

public final class PB_Ichat {
    private PB_Ichat() {}

    /**
     * Request holder with public mutable fields. equals and hashCode read all eight fields, so
     * changing an instance after it goes into a hash-based set or map leaves it unreachable there.
     */
    @RpcKeep
    public static final class LoadMessageReq implements Serializable, Cloneable {

      private static final long serialVersionUID = 0l;
      @RpcFieldTag(id = 1)
      public String chatId;

      @RpcFieldTag(id = 2)
      public String lastMsgId;

      @RpcFieldTag(id = 3)
      public int limit;

      @RpcFieldTag(id = 4)
      public long cursor;

      @RpcFieldTag(id = 5)
      public String questionId;

      @RpcFieldTag(id = 6)
      public long newestMsgId;

      @RpcFieldTag(id = 7)
      public boolean isFirstEnterLoad;

      @RpcFieldTag(id = 255)
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      /**
       * Shallow copy via Object.clone: the clone shares the same baseReq object and strings.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) { return true; }
        // Reached only for null or another type. Object.equals is identity and o is not this, so this
        // returns false.
        if (!(o instanceof PB_Ichat.LoadMessageReq)) { return super.equals(o); }
        PB_Ichat.LoadMessageReq other = (PB_Ichat.LoadMessageReq) o;
        if (this.chatId != null ? !this.chatId.equals(other.chatId) : other.chatId != null) {
          return false;
        }
        if (this.lastMsgId != null ? !this.lastMsgId.equals(other.lastMsgId) : other.lastMsgId != null) {
          return false;
        }
        if (this.limit != other.limit) { return false; }
        if (this.cursor != other.cursor) { return false; }
        if (this.questionId != null ? !this.questionId.equals(other.questionId) : other.questionId != null) {
          return false;
        }
        if (this.newestMsgId != other.newestMsgId) { return false; }
        if (this.isFirstEnterLoad != other.isFirstEnterLoad) { return false; }
        if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null) {
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        int hash = 0;
        hash = hash * 31 + (this.chatId != null ? this.chatId.hashCode() : 0);
        hash = hash * 31 + (this.lastMsgId != null ? this.lastMsgId.hashCode() : 0);
        hash = hash * 31 + this.limit;
        // Folds the long into an int by xoring its halves. For example, cursor 4294967296 (1<<32)
        // contributes 1.
        hash = hash * 31 + (int)(this.cursor ^ (this.cursor >>> 32));
        hash = hash * 31 + (this.questionId != null ? this.questionId.hashCode() : 0);
        hash = hash * 31 + (int)(this.newestMsgId ^ (this.newestMsgId >>> 32));
        hash = hash * 31 + (this.isFirstEnterLoad ? 1 : 0);
        hash = hash * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return hash;
      }
    }

    /**
     * Response holder with public mutable fields. equals and hashCode read every one of them, so keep
     * both in step when adding a field.
     */
    @RpcKeep
    public static final class LoadMessageResp implements Serializable, Cloneable {

      private static final long serialVersionUID = 0l;
      /**
       * May be null. A null list and an empty list are unequal and hash differently: null adds 0, an
       * empty List's hash is 1.
       */
      @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
      public List<MODEL_IMESSAGE.IMessage> messages;

      @RpcFieldTag(id = 2)
      public boolean hasMore;

      @RpcFieldTag(id = 3)
      public long newCursor;

      @RpcFieldTag(id = 4)
      public String version;

      @RpcFieldTag(id = 5)
      public boolean hasFinished;

      @RpcFieldTag(id = 6)
      public boolean hasNew;

      @RpcFieldTag(id = 255)
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      /**
       * Shallow copy: the clone shares the same messages list, so adding to one list changes both.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) { return true; }
        if (!(o instanceof PB_Ichat.LoadMessageResp)) { return super.equals(o); }
        PB_Ichat.LoadMessageResp other = (PB_Ichat.LoadMessageResp) o;
        if (this.messages != null ? !this.messages.equals(other.messages) : other.messages != null) {
          return false;
        }
        if (this.hasMore != other.hasMore) { return false; }
        if (this.newCursor != other.newCursor) { return false; }
        if (this.version != null ? !this.version.equals(other.version) : other.version != null) {
          return false;
        }
        if (this.hasFinished != other.hasFinished) { return false; }
        if (this.hasNew != other.hasNew) { return false; }
        if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null) {
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        int hash = 0;
        hash = hash * 31 + (this.messages != null ? this.messages.hashCode() : 0);
        hash = hash * 31 + (this.hasMore ? 1 : 0);
        // newCursor -1 has both halves all ones, and the xor cancels them. It contributes 0, the same
        // as newCursor 0.
        hash = hash * 31 + (int)(this.newCursor ^ (this.newCursor >>> 32));
        hash = hash * 31 + (this.version != null ? this.version.hashCode() : 0);
        hash = hash * 31 + (this.hasFinished ? 1 : 0);
        hash = hash * 31 + (this.hasNew ? 1 : 0);
        hash = hash * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return hash;
      }
    }

    /**
     * equals and hashCode must cover the same set of fields. A field added to one but not the other
     * breaks the rule that equal objects have equal hashes.
     */
    @RpcKeep
    public static final class ManualCtrlChatReq implements Serializable, Cloneable {

      private static final long serialVersionUID = 0l;
      @RpcFieldTag(id = 1)
      public String chatId;

      @RpcFieldTag(id = 2)
      public String eventType;

      @RpcFieldTag(id = 3)
      public boolean sendFrontier;

      @RpcFieldTag(id = 255)
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;
      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) { return true; }
        // null and other types fall through to identity comparison, which returns false here.
        if (!(o instanceof PB_Ichat.ManualCtrlChatReq)) { return super.equals(o); }
        PB_Ichat.ManualCtrlChatReq other = (PB_Ichat.ManualCtrlChatReq) o;
        if (this.chatId != null ? !this.chatId.equals(other.chatId) : other.chatId != null) {
          return false;
        }
        if (this.eventType != null ? !this.eventType.equals(other.eventType) : other.eventType != null) {
          return false;
        }
        if (this.sendFrontier != other.sendFrontier) { return false; }
        if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null) {
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        int hash = 0;
        hash = hash * 31 + (this.chatId != null ? this.chatId.hashCode() : 0);
        hash = hash * 31 + (this.eventType != null ? this.eventType.hashCode() : 0);
        // true adds 1 and false adds 0 before the next multiply by 31.
        hash = hash * 31 + (this.sendFrontier ? 1 : 0);
        hash = hash * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return hash;
      }
    }

    /**
     * Two instances are equal when chatId and baseResp are each equal or both null.
     */
    @RpcKeep
    public static final class ManualCtrlChatResp implements Serializable, Cloneable {

      private static final long serialVersionUID = 0l;
      @RpcFieldTag(id = 1)
      public String chatId;

      @RpcFieldTag(id = 255)
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      /**
       * Shallow copy: the clone refers to the same baseResp object.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) { return true; }
        if (!(o instanceof PB_Ichat.ManualCtrlChatResp)) { return super.equals(o); }
        PB_Ichat.ManualCtrlChatResp other = (PB_Ichat.ManualCtrlChatResp) o;
        if (this.chatId != null ? !this.chatId.equals(other.chatId) : other.chatId != null) {
          return false;
        }
        if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null) {
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        // With both fields null the steps are 0*31+0 and then 0*31+0, so the hash is 0.
        int hash = 0;
        hash = hash * 31 + (this.chatId != null ? this.chatId.hashCode() : 0);
        hash = hash * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return hash;
      }
    }
}
