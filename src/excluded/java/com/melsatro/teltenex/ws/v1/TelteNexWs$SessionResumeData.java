package com.melsatro.teltenex.ws.v1;

@com.bytedance.rpc.annotation.RpcKeep
public final class TelteNexWs$SessionResumeData implements java.io.Serializable, java.lang.Cloneable {
  private static final long serialVersionUID = 0L;

@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 1
)
@app.binding3.NameAlias("session_id")
public java.lang.String sessionId;

@Override
public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
    return super.clone();
}

@Override
public boolean equals(java.lang.Object obj) {
    if (obj == this) return true;
  // A non-instance falls through to Object identity, which is false here because obj is not this.
  if (!(obj instanceof com.melsatro.teltenex.ws.v1.TelteNexWs$SessionResumeData)) return super.equals(obj);
  com.melsatro.teltenex.ws.v1.TelteNexWs$SessionResumeData other = (com.melsatro.teltenex.ws.v1.TelteNexWs$SessionResumeData) obj;
  if (sessionId != null ? !sessionId.equals(other.sessionId) : other.sessionId != null) return false;

  return true;
}

@Override
public int hashCode() {
    int result = 0;
    // A null sessionId hashes to 0, the same as a freshly constructed instance.
    result = result * 31 + (sessionId != null ? sessionId.hashCode() : 0);

    return result;
}}
