package com.melsatro.teltenex.ws.v1;

@com.bytedance.rpc.annotation.RpcKeep
public final class TelteNexWs$UserTextCorrection implements java.io.Serializable, java.lang.Cloneable {
  private static final long serialVersionUID = 0L;

@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 1
)
@app.binding3.NameAlias("is_correct")
public boolean isCorrect;
@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 2
)
@app.binding3.NameAlias("corrected_text")
public java.lang.String correctedText;
@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 3
)
public java.lang.String explanation;

@Override
public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
    return super.clone();
}

@Override
public boolean equals(java.lang.Object obj) {
    if (obj == this) return true;
  if (!(obj instanceof com.melsatro.teltenex.ws.v1.TelteNexWs$UserTextCorrection)) return super.equals(obj);
  com.melsatro.teltenex.ws.v1.TelteNexWs$UserTextCorrection other = (com.melsatro.teltenex.ws.v1.TelteNexWs$UserTextCorrection) obj;
  // The boolean is checked first, so a mismatch returns before any String comparison.
  if (isCorrect != other.isCorrect) return false;
  if (correctedText != null ? !correctedText.equals(other.correctedText) : other.correctedText != null) return false;
  if (explanation != null ? !explanation.equals(other.explanation) : other.explanation != null) return false;

  return true;
}

@Override
public int hashCode() {
    int result = 0;
    // A correct result with null text and explanation hashes to (1 * 31) * 31 = 961. An incorrect
    // one hashes to 0.
    result = result * 31 + (isCorrect ? 1 : 0);
    result = result * 31 + (correctedText != null ? correctedText.hashCode() : 0);
    result = result * 31 + (explanation != null ? explanation.hashCode() : 0);

    return result;
}}
