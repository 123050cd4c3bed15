package com.melsatro.teltenex.ws.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class TelteNexWs$ConversationHintRequestData implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;


  @RpcFieldTag(id = 1)
  @NameAlias("message_id")
  public String messageId;


  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TelteNexWs$ConversationHintRequestData)) {
      return super.equals(o);
    }
    TelteNexWs$ConversationHintRequestData other = (TelteNexWs$ConversationHintRequestData) o;

    // Two requests that both have a null messageId compare equal.
    if (messageId != null ? !messageId.equals(other.messageId) : other.messageId != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    // The result equals messageId.hashCode(), since 31 times the starting 0 adds nothing; a null
    // id hashes to 0.
    result = 31 * result + (messageId != null ? messageId.hashCode() : 0);
    return result;
  }
}
