package com.melsatro.teltenex.ws.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class TelteNexWs$ConversationHintReadyData implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;


  @RpcFieldTag(id = 1)
  public TelteNexWs$EnrichedText content;


  /**
   * Shallow copy: the clone shares the same EnrichedText object.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TelteNexWs$ConversationHintReadyData)) {
      return super.equals(o);
    }
    TelteNexWs$ConversationHintReadyData other = (TelteNexWs$ConversationHintReadyData) o;

    if (content != null ? !content.equals(other.content) : other.content != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    // With a single field, the hash is content's own hash, or 0 when content is null.
    result = 31 * result + (content != null ? content.hashCode() : 0);
    return result;
  }
}
