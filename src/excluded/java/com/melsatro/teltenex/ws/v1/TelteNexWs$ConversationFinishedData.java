package com.melsatro.teltenex.ws.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class TelteNexWs$ConversationFinishedData implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;


  @RpcFieldTag(id = 1)
  public String reason;

  @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
  @NameAlias("completed_task_ids")
  public List<String> completedTaskIds;


  /**
   * Shallow copy: the clone shares the completedTaskIds list with the original.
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
    if (!(o instanceof TelteNexWs$ConversationFinishedData)) {
      return super.equals(o);
    }
    TelteNexWs$ConversationFinishedData other = (TelteNexWs$ConversationFinishedData) o;

    if (reason != null ? !reason.equals(other.reason) : other.reason != null) {
      return false;
    }
    // List.equals is order-sensitive, and a null list is unequal to an empty one.
    if (completedTaskIds != null ? !completedTaskIds.equals(other.completedTaskIds) : other.completedTaskIds != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    result = 31 * result + (reason != null ? reason.hashCode() : 0);
    // A null list adds 0 but an empty list hashes to 1, so the two also hash apart.
    result = 31 * result + (completedTaskIds != null ? completedTaskIds.hashCode() : 0);
    return result;
  }
}
