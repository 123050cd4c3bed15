package com.melsatro.teltenex.ws.v1;

@com.bytedance.rpc.annotation.RpcKeep
public final class TelteNexWs$TaskCompletedData implements java.io.Serializable, java.lang.Cloneable {
  private static final long serialVersionUID = 0L;

@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 1
)
@app.binding3.NameAlias("task_id")
public java.lang.String taskId;

/**
 * It never throws, since the class implements Cloneable, and the copy shares the taskId String.
 */
@Override
public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
    return super.clone();
}

@Override
public boolean equals(java.lang.Object obj) {
    if (obj == this) return true;
  if (!(obj instanceof com.melsatro.teltenex.ws.v1.TelteNexWs$TaskCompletedData)) return super.equals(obj);
  com.melsatro.teltenex.ws.v1.TelteNexWs$TaskCompletedData other = (com.melsatro.teltenex.ws.v1.TelteNexWs$TaskCompletedData) obj;
  // A null taskId equals only another null taskId.
  if (taskId != null ? !taskId.equals(other.taskId) : other.taskId != null) return false;

  return true;
}

@Override
public int hashCode() {
    int result = 0;
    // A null taskId gives a hash of 0.
    result = result * 31 + (taskId != null ? taskId.hashCode() : 0);

    return result;
}}
