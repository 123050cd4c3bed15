package com.melsatro.teltenex.ws.v1;

/**
 * Equality and hash cover all four fields, and a null field matches only another null field.
 */
@com.bytedance.rpc.annotation.RpcKeep
public final class TelteNexWs$SessionReadyData implements java.io.Serializable, java.lang.Cloneable {
  private static final long serialVersionUID = 0L;

@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 1
)
@app.binding3.NameAlias("session_id")
public java.lang.String sessionId;
@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 2
)
@app.binding3.NameAlias("connection_id")
public java.lang.String connectionId;
@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 3
)
public com.melsatro.teltenex.ws.v1.TelteNexWs$PartState part;
@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 4
)
public com.melsatro.teltenex.ws.v1.TelteNexWs$MessageHistory history;

/**
 * Shallow copy: the clone shares the same part and history objects, so mutating either through one
 * copy shows in both. It never throws, since the class is Cloneable.
 */
@Override
public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
    return super.clone();
}

@Override
public boolean equals(java.lang.Object obj) {
    if (obj == this) return true;
  // For a non-instance this falls back to Object identity, which is false here because obj is not
  // this.
  if (!(obj instanceof com.melsatro.teltenex.ws.v1.TelteNexWs$SessionReadyData)) return super.equals(obj);
  com.melsatro.teltenex.ws.v1.TelteNexWs$SessionReadyData other = (com.melsatro.teltenex.ws.v1.TelteNexWs$SessionReadyData) obj;
  if (sessionId != null ? !sessionId.equals(other.sessionId) : other.sessionId != null) return false;
  if (connectionId != null ? !connectionId.equals(other.connectionId) : other.connectionId != null) return false;
  if (part != null ? !part.equals(other.part) : other.part != null) return false;
  if (history != null ? !history.equals(other.history) : other.history != null) return false;

  return true;
}

@Override
public int hashCode() {
    // All-null fields hash to 0. Each step is result * 31 + field hash, so the field order changes
    // the value.
    int result = 0;
    result = result * 31 + (sessionId != null ? sessionId.hashCode() : 0);
    result = result * 31 + (connectionId != null ? connectionId.hashCode() : 0);
    result = result * 31 + (part != null ? part.hashCode() : 0);
    result = result * 31 + (history != null ? history.hashCode() : 0);

    return result;
}}
