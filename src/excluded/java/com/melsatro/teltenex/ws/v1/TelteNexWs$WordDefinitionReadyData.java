package com.melsatro.teltenex.ws.v1;

/**
 * All four fields are compared in equals and hashCode, and a null field matches only another null
 * field.
 */
@com.bytedance.rpc.annotation.RpcKeep
public final class TelteNexWs$WordDefinitionReadyData implements java.io.Serializable, java.lang.Cloneable {
  private static final long serialVersionUID = 0L;

@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 1
)
@app.binding3.NameAlias("message_id")
public java.lang.String messageId;
@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 2
)
public java.lang.String word;
@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 3
)
public java.lang.String definition;
@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 4
)
public com.melsatro.teltenex.ws.v1.TelteNexWs$Audio audio;

/**
 * Shallow copy: the Audio object is shared, so mutating it through the clone also changes the
 * original.
 */
@Override
public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
    return super.clone();
}

@Override
public boolean equals(java.lang.Object obj) {
    if (obj == this) return true;
  // For non-instances Object identity decides, so comparing with any other type is always false.
  if (!(obj instanceof com.melsatro.teltenex.ws.v1.TelteNexWs$WordDefinitionReadyData)) return super.equals(obj);
  com.melsatro.teltenex.ws.v1.TelteNexWs$WordDefinitionReadyData other = (com.melsatro.teltenex.ws.v1.TelteNexWs$WordDefinitionReadyData) obj;
  if (messageId != null ? !messageId.equals(other.messageId) : other.messageId != null) return false;
  if (word != null ? !word.equals(other.word) : other.word != null) return false;
  if (definition != null ? !definition.equals(other.definition) : other.definition != null) return false;
  if (audio != null ? !audio.equals(other.audio) : other.audio != null) return false;

  return true;
}

@Override
public int hashCode() {
    int result = 0;
    result = result * 31 + (messageId != null ? messageId.hashCode() : 0);
    result = result * 31 + (word != null ? word.hashCode() : 0);
    result = result * 31 + (definition != null ? definition.hashCode() : 0);
    result = result * 31 + (audio != null ? audio.hashCode() : 0);

    return result;
}}
