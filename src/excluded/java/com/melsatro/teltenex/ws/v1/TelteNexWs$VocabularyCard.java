package com.melsatro.teltenex.ws.v1;

/**
 * Equality needs all six fields to match, and the examples list is compared element by element in
 * order.
 */
@com.bytedance.rpc.annotation.RpcKeep
public final class TelteNexWs$VocabularyCard implements java.io.Serializable, java.lang.Cloneable {
  private static final long serialVersionUID = 0L;

@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 1
)
public java.lang.String status;
@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 2
)
public java.lang.String word;
@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 3
)
public java.lang.String phonetic;
@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 4
)
public java.lang.String definition;
@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 5
)
public com.melsatro.teltenex.ws.v1.TelteNexWs$Audio audio;
/**
 * A null list contributes 0 to the hash, while an empty list contributes 1, and the two are
 * unequal.
 */
@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 6,
    tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED
)
public java.util.List<com.melsatro.teltenex.ws.v1.TelteNexWs$EnrichedText> examples;

/**
 * Shallow copy: the clone shares the same audio object and examples list, so changes through
 * either copy show in both.
 */
@Override
public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
    return super.clone();
}

@Override
public boolean equals(java.lang.Object obj) {
    if (obj == this) return true;
  if (!(obj instanceof com.melsatro.teltenex.ws.v1.TelteNexWs$VocabularyCard)) return super.equals(obj);
  com.melsatro.teltenex.ws.v1.TelteNexWs$VocabularyCard other = (com.melsatro.teltenex.ws.v1.TelteNexWs$VocabularyCard) obj;
  if (status != null ? !status.equals(other.status) : other.status != null) return false;
  if (word != null ? !word.equals(other.word) : other.word != null) return false;
  if (phonetic != null ? !phonetic.equals(other.phonetic) : other.phonetic != null) return false;
  if (definition != null ? !definition.equals(other.definition) : other.definition != null) return false;
  if (audio != null ? !audio.equals(other.audio) : other.audio != null) return false;
  if (examples != null ? !examples.equals(other.examples) : other.examples != null) return false;

  return true;
}

@Override
public int hashCode() {
    int result = 0;
    result = result * 31 + (status != null ? status.hashCode() : 0);
    result = result * 31 + (word != null ? word.hashCode() : 0);
    result = result * 31 + (phonetic != null ? phonetic.hashCode() : 0);
    result = result * 31 + (definition != null ? definition.hashCode() : 0);
    result = result * 31 + (audio != null ? audio.hashCode() : 0);
    result = result * 31 + (examples != null ? examples.hashCode() : 0);

    return result;
}}
