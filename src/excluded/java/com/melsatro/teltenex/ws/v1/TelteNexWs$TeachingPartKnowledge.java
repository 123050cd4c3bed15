package com.melsatro.teltenex.ws.v1;

@com.bytedance.rpc.annotation.RpcKeep
public final class TelteNexWs$TeachingPartKnowledge implements java.io.Serializable, java.lang.Cloneable {
  private static final long serialVersionUID = 0L;

/**
 * Both lists may be null. For equals, a null list and an empty list are not the same.
 */
@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 1,
    tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED
)
@app.binding3.NameAlias("key_vocabulary")
public java.util.List<java.lang.String> keyVocabulary;
@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 2,
    tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED
)
@app.binding3.NameAlias("grammar_and_usage")
public java.util.List<java.lang.String> grammarAndUsage;

/**
 * Shallow copy: the clone holds the same list objects, so adding to a list through the clone also
 * changes the original.
 */
@Override
public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
    return super.clone();
}

@Override
public boolean equals(java.lang.Object obj) {
    if (obj == this) return true;
  if (!(obj instanceof com.melsatro.teltenex.ws.v1.TelteNexWs$TeachingPartKnowledge)) return super.equals(obj);
  com.melsatro.teltenex.ws.v1.TelteNexWs$TeachingPartKnowledge other = (com.melsatro.teltenex.ws.v1.TelteNexWs$TeachingPartKnowledge) obj;
  // List equality depends on order, so the same entries in a different order make two instances
  // unequal.
  if (keyVocabulary != null ? !keyVocabulary.equals(other.keyVocabulary) : other.keyVocabulary != null) return false;
  if (grammarAndUsage != null ? !grammarAndUsage.equals(other.grammarAndUsage) : other.grammarAndUsage != null) return false;

  return true;
}

@Override
public int hashCode() {
    int result = 0;
    result = result * 31 + (keyVocabulary != null ? keyVocabulary.hashCode() : 0);
    result = result * 31 + (grammarAndUsage != null ? grammarAndUsage.hashCode() : 0);

    return result;
}}
