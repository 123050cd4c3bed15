package com.welsato.h.ichat.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * equals and hashCode must cover the same set of fields. A field added to one but not the other
 * breaks the rule that equal objects have equal hashes.
 */
@RpcKeep
public final class PB_Ichat$ManualCtrlChatReq implements Serializable, Cloneable {

  private static final long serialVersionUID = 0l;
  @RpcFieldTag(id = 1)
  public String chatId;

  @RpcFieldTag(id = 2)
  public String eventType;

  @RpcFieldTag(id = 3)
  public boolean sendFrontier;

  @RpcFieldTag(id = 255)
  @NameAlias("BaseReq")
  public PB_Base$BaseReq baseReq;
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) { return true; }
    // null and other types fall through to identity comparison, which returns false here.
    if (!(o instanceof PB_Ichat$ManualCtrlChatReq)) { return super.equals(o); }
    PB_Ichat$ManualCtrlChatReq other = (PB_Ichat$ManualCtrlChatReq) o;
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
