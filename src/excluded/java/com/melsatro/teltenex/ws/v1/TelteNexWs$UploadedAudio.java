package com.melsatro.teltenex.ws.v1;

@com.bytedance.rpc.annotation.RpcKeep
public final class TelteNexWs$UploadedAudio implements java.io.Serializable, java.lang.Cloneable {
  private static final long serialVersionUID = 0L;

@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 1
)
public boolean binary;
@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 2
)
@app.binding3.NameAlias("duration_ms")
public long durationMs;

/**
 * Both fields are primitives, so the copy is fully independent of the original.
 */
@Override
public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
    return super.clone();
}

@Override
public boolean equals(java.lang.Object obj) {
    if (obj == this) return true;
  if (!(obj instanceof com.melsatro.teltenex.ws.v1.TelteNexWs$UploadedAudio)) return super.equals(obj);
  com.melsatro.teltenex.ws.v1.TelteNexWs$UploadedAudio other = (com.melsatro.teltenex.ws.v1.TelteNexWs$UploadedAudio) obj;
  if (binary != other.binary) return false;
  if (durationMs != other.durationMs) return false;

  return true;
}

@Override
public int hashCode() {
    int result = 0;
    result = result * 31 + (binary ? 1 : 0);
    // For example, binary true with durationMs 0 gives 31, and binary false with durationMs 1500
    // gives 1500.
    result = result * 31 + (int) (durationMs ^ (durationMs >>> 32));

    return result;
}}
