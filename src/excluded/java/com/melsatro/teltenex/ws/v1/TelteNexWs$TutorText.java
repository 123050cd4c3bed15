package com.melsatro.teltenex.ws.v1;

@com.bytedance.rpc.annotation.RpcKeep
public final class TelteNexWs$TutorText implements java.io.Serializable, java.lang.Cloneable {
  private static final long serialVersionUID = 0L;

@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 1
)
public java.lang.String kind;
@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 2
)
public java.lang.String title;
@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 3
)
public com.melsatro.teltenex.ws.v1.TelteNexWs$EnrichedText content;
@com.bytedance.rpc.annotation.RpcFieldTag(
    id = 4
)
@app.binding3.NameAlias("show_translation")
public boolean showTranslation;

/**
 * Shallow copy: the EnrichedText content object is shared with the original.
 */
@Override
public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
    return super.clone();
}

@Override
public boolean equals(java.lang.Object obj) {
    if (obj == this) return true;
  if (!(obj instanceof com.melsatro.teltenex.ws.v1.TelteNexWs$TutorText)) return super.equals(obj);
  com.melsatro.teltenex.ws.v1.TelteNexWs$TutorText other = (com.melsatro.teltenex.ws.v1.TelteNexWs$TutorText) obj;
  if (kind != null ? !kind.equals(other.kind) : other.kind != null) return false;
  if (title != null ? !title.equals(other.title) : other.title != null) return false;
  if (content != null ? !content.equals(other.content) : other.content != null) return false;
  // Two texts that differ only in showTranslation are unequal.
  if (showTranslation != other.showTranslation) return false;

  return true;
}

@Override
public int hashCode() {
    int result = 0;
    result = result * 31 + (kind != null ? kind.hashCode() : 0);
    result = result * 31 + (title != null ? title.hashCode() : 0);
    result = result * 31 + (content != null ? content.hashCode() : 0);
    // true adds 1 and false adds 0, not Boolean.hashCode's 1231/1237. For example, all-null fields
    // with true hash to 1.
    result = result * 31 + (showTranslation ? 1 : 0);

    return result;
}}
