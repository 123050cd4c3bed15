package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Video fields with tag ids 1, 2, 100 and 101. The ids are fixed per field and do not follow the
 * declaration order.
 */
@RpcKeep
public final class MODEL_IM$VideoOption implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @Override
  public Object clone() throws CloneNotSupportedException {
    // A shallow copy, so urls and coverUrls are the same list objects in the clone and in the
    // original.
    return super.clone();
  }

  @RpcFieldTag(
          id = 1
  )
  public String vid;

  @RpcFieldTag(
          id = 2
  )
  @NameAlias("cover_uri")
  public String coverUri;

  @RpcFieldTag(
          id = 100,
          tag = RpcFieldTag.Tag.REPEATED
  )
  public List<String> urls;

  @RpcFieldTag(
          id = 101,
          tag = RpcFieldTag.Tag.REPEATED
  )
  @NameAlias("cover_urls")
  public List<String> coverUrls;

  public MODEL_IM$VideoOption() {
  }

  @Override
  public boolean equals(Object other) {
    if (other == this){
      return true;
    }
    if (!(other instanceof MODEL_IM$VideoOption)){
      return super.equals(other);
    }
    MODEL_IM$VideoOption currentObj = (MODEL_IM$VideoOption) other;
    if (this.vid != null ? !this.vid.equals(currentObj.vid) : currentObj.vid != null) {
      return false;
    }
    if (this.coverUri != null ? !this.coverUri.equals(currentObj.coverUri) : currentObj.coverUri != null) {
      return false;
    }
    // The URL lists compare element by element in order. ["a","b"] and ["b","a"] are unequal.
    if (this.urls != null ? !this.urls.equals(currentObj.urls) : currentObj.urls != null) {
      return false;
    }
    if (this.coverUrls != null ? !this.coverUrls.equals(currentObj.coverUrls) : currentObj.coverUrls != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int code = 0;
    code*= 31;
    String $vid = this.vid;
    if ($vid != null){
      code +=  $vid.hashCode();
    }
    code*= 31;
    String $coverUri = this.coverUri;
    if ($coverUri != null){
      code +=  $coverUri.hashCode();
    }
    code*= 31;
    List $urls = this.urls;
    if ($urls != null){
      // A null list adds 0 and an empty list adds 1, so the two give different hashes, matching
      // equals.
      code +=  $urls.hashCode();
    }
    code*= 31;
    List $coverUrls = this.coverUrls;
    if ($coverUrls != null){
      code +=  $coverUrls.hashCode();
    }
    return code;
  }
}
