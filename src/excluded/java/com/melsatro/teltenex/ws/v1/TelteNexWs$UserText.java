package com.melsatro.teltenex.ws.v1;

@com.bytedance.rpc.annotation.RpcKeep
public final class TelteNexWs$UserText implements java.io.Serializable, java.lang.Cloneable {
  private static final long serialVersionUID = 0L;

@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 1
)
public com.melsatro.teltenex.ws.v1.TelteNexWs$EnrichedText content;
@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 2
)
@app.binding3.NameAlias("correction_allowed")
public boolean correctionAllowed;
@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 3
)
@app.binding3.NameAlias("show_correction")
public boolean showCorrection;
@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 4
)
public com.melsatro.teltenex.ws.v1.TelteNexWs$UserTextCorrection correction;

/**
 * Shallow copy: the content and correction objects are shared, so editing the correction on the
 * clone changes the original.
 */
@Override
public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
    return super.clone();
}

@Override
public boolean equals(java.lang.Object obj) {
    if (obj == this) return true;
  if (!(obj instanceof com.melsatro.teltenex.ws.v1.TelteNexWs$UserText)) return super.equals(obj);
  com.melsatro.teltenex.ws.v1.TelteNexWs$UserText other = (com.melsatro.teltenex.ws.v1.TelteNexWs$UserText) obj;
  if (content != null ? !content.equals(other.content) : other.content != null) return false;
  // Both flags take part in equality, so the same content and correction with a different flag
  // value are unequal.
  if (correctionAllowed != other.correctionAllowed) return false;
  if (showCorrection != other.showCorrection) return false;
  if (correction != null ? !correction.equals(other.correction) : other.correction != null) return false;

  return true;
}

@Override
public int hashCode() {
    int result = 0;
    result = result * 31 + (content != null ? content.hashCode() : 0);
    result = result * 31 + (correctionAllowed ? 1 : 0);
    result = result * 31 + (showCorrection ? 1 : 0);
    // With every field null or false, the hash is 0.
    result = result * 31 + (correction != null ? correction.hashCode() : 0);

    return result;
}}
