package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response body pairing a VoipInfo with a status code. Equality needs both to match, and a null
 * info equals only another null info.
 */
@RpcKeep
public final class MODEL_IM$UpdateVoipResponseBody implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @RpcFieldTag(
          id = 1
  )
  public MODEL_IM$VoipInfo info;

  @RpcFieldTag(
          id = 2
  )
  @NameAlias("status_code")
  public int statusCode;

  public MODEL_IM$UpdateVoipResponseBody() {
  }

  @Override
  public boolean equals(Object other) {
    if (other == this){
      return true;
    }
    if (!(other instanceof MODEL_IM$UpdateVoipResponseBody)){
      // Here other is neither this instance nor this type, so Object.equals falls back to identity
      // and returns false.
      return super.equals(other);
    }
    MODEL_IM$UpdateVoipResponseBody currentObj = (MODEL_IM$UpdateVoipResponseBody) other;
    if (this.info != null ? !this.info.equals(currentObj.info) : currentObj.info != null) {
      return false;
    }
    if (this.statusCode != currentObj.statusCode){
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int code = 0;
    // Because code starts at 0, this first multiply has no effect, and a null info adds nothing.
    code*= 31;
    MODEL_IM$VoipInfo $info = this.info;
    if ($info != null){
      code +=  $info.hashCode();
    }
    code*= 31;
    int $statusCode = this.statusCode;
    code+= $statusCode;
    return code;
  }
}
