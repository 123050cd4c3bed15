package com.melsatro.teltenex.ws.v1;

@com.bytedance.rpc.annotation.RpcKeep
public final class TelteNexWs$SessionReconnectData implements java.io.Serializable, java.lang.Cloneable {
  private static final long serialVersionUID = 0L;

@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 1
)
@app.binding3.NameAlias("session_id")
public java.lang.String sessionId;
@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 2
)
@app.binding3.NameAlias("last_server_seq")
public long lastServerSeq;

/**
 * Shallow copy. The sessionId String is shared, which has no effect because String is immutable.
 */
@Override
public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
    return super.clone();
}

@Override
public boolean equals(java.lang.Object obj) {
    if (obj == this) return true;
  if (!(obj instanceof com.melsatro.teltenex.ws.v1.TelteNexWs$SessionReconnectData)) return super.equals(obj);
  com.melsatro.teltenex.ws.v1.TelteNexWs$SessionReconnectData other = (com.melsatro.teltenex.ws.v1.TelteNexWs$SessionReconnectData) obj;
  if (sessionId != null ? !sessionId.equals(other.sessionId) : other.sessionId != null) return false;
  if (lastServerSeq != other.lastServerSeq) return false;

  return true;
}

@Override
public int hashCode() {
    int result = 0;
    result = result * 31 + (sessionId != null ? sessionId.hashCode() : 0);
    // Folds the high and low 32 bits as Long.hashCode does. With sessionId null, seq 1 and
    // 4294967296 both hash to 1, and -1 hashes to 0, the same as 0.
    result = result * 31 + (int) (lastServerSeq ^ (lastServerSeq >>> 32));

    return result;
}}
