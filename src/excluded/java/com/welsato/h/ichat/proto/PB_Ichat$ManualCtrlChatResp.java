package com.welsato.h.ichat.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Two instances are equal when chatId and baseResp are each equal or both null.
 */
@RpcKeep
public final class PB_Ichat$ManualCtrlChatResp implements Serializable, Cloneable {

  private static final long serialVersionUID = 0l;
  @RpcFieldTag(id = 1)
  public String chatId;

  @RpcFieldTag(id = 255)
  @NameAlias("BaseResp")
  public PB_Base$BaseResp baseResp;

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
    if (!(o instanceof PB_Ichat$ManualCtrlChatResp)) { return super.equals(o); }
    PB_Ichat$ManualCtrlChatResp other = (PB_Ichat$ManualCtrlChatResp) o;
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
