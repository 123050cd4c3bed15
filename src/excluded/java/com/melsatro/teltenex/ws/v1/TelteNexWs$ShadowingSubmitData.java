package com.melsatro.teltenex.ws.v1;

/**
 * Two submissions are equal only when all four fields match. A null field matches only another
 * null field.
 */
@com.bytedance.rpc.annotation.RpcKeep
public final class TelteNexWs$ShadowingSubmitData implements java.io.Serializable, java.lang.Cloneable {
  private static final long serialVersionUID = 0L;

@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 1
)
@app.binding3.NameAlias("message_id")
public java.lang.String messageId;
@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 2
)
@app.binding3.NameAlias("reference_message_id")
public java.lang.String referenceMessageId;
@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 3
)
@app.binding3.NameAlias("expected_text")
public java.lang.String expectedText;
@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 4
)
public com.melsatro.teltenex.ws.v1.TelteNexWs$UploadedAudio audio;

/**
 * Shallow copy: the clone shares the same UploadedAudio, so changing its fields through the clone
 * also changes the original.
 */
@Override
public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
    return super.clone();
}

@Override
public boolean equals(java.lang.Object obj) {
    if (obj == this) return true;
  if (!(obj instanceof com.melsatro.teltenex.ws.v1.TelteNexWs$ShadowingSubmitData)) return super.equals(obj);
  com.melsatro.teltenex.ws.v1.TelteNexWs$ShadowingSubmitData other = (com.melsatro.teltenex.ws.v1.TelteNexWs$ShadowingSubmitData) obj;
  if (messageId != null ? !messageId.equals(other.messageId) : other.messageId != null) return false;
  if (referenceMessageId != null ? !referenceMessageId.equals(other.referenceMessageId) : other.referenceMessageId != null) return false;
  if (expectedText != null ? !expectedText.equals(other.expectedText) : other.expectedText != null) return false;
  if (audio != null ? !audio.equals(other.audio) : other.audio != null) return false;

  return true;
}

@Override
public int hashCode() {
    // Each field is multiplied through by 31 in declaration order. Reordering these lines changes
    // every hash value but leaves equals unchanged.
    int result = 0;
    result = result * 31 + (messageId != null ? messageId.hashCode() : 0);
    result = result * 31 + (referenceMessageId != null ? referenceMessageId.hashCode() : 0);
    result = result * 31 + (expectedText != null ? expectedText.hashCode() : 0);
    result = result * 31 + (audio != null ? audio.hashCode() : 0);

    return result;
}}
