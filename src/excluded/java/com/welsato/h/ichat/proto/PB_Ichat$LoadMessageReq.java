package com.welsato.h.ichat.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request holder with public mutable fields. equals and hashCode read all eight fields, so
 * changing an instance after it goes into a hash-based set or map leaves it unreachable there.
 */
@RpcKeep
public final class PB_Ichat$LoadMessageReq implements Serializable, Cloneable {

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
  public PB_Base$BaseReq baseReq;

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
    if (!(o instanceof PB_Ichat$LoadMessageReq)) { return super.equals(o); }
    PB_Ichat$LoadMessageReq other = (PB_Ichat$LoadMessageReq) o;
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
