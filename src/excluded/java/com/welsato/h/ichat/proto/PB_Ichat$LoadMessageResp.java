package com.welsato.h.ichat.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE$IMessage;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Response holder with public mutable fields. equals and hashCode read every one of them, so keep
 * both in step when adding a field.
 */
@RpcKeep
public final class PB_Ichat$LoadMessageResp implements Serializable, Cloneable {

  private static final long serialVersionUID = 0l;
  /**
   * May be null. A null list and an empty list are unequal and hash differently: null adds 0, an
   * empty List's hash is 1.
   */
  @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
  public List<MODEL_IMESSAGE$IMessage> messages;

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
  public PB_Base$BaseResp baseResp;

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
    if (!(o instanceof PB_Ichat$LoadMessageResp)) { return super.equals(o); }
    PB_Ichat$LoadMessageResp other = (PB_Ichat$LoadMessageResp) o;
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
