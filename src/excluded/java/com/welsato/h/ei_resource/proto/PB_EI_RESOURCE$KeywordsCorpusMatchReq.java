package com.welsato.h.ei_resource.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Keyword match request. limit is a plain int, so 0 and negative values are carried and compared
 * like any other value.
 */
@RpcKeep
public final class PB_EI_RESOURCE$KeywordsCorpusMatchReq  implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public String keyWords;

  @RpcFieldTag(
      id = 2
  )
  public int limit;

  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseReq")
  public PB_Base$BaseReq baseReq;

  public PB_EI_RESOURCE$KeywordsCorpusMatchReq() {
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof PB_EI_RESOURCE$KeywordsCorpusMatchReq)) {
      return super.equals(other);
    } else {
      PB_EI_RESOURCE$KeywordsCorpusMatchReq another=(PB_EI_RESOURCE$KeywordsCorpusMatchReq) other;
      if (this.keyWords == null) {
        if (another.keyWords != null) {
          return false;
        }
      } else if (!this.keyWords.equals(another.keyWords)) {
        return false;
      }

      // limit is compared before baseReq. A differing limit returns before baseReq.equals runs.
      if (this.limit != another.limit) {
        return false;
      } else {
        if (this.baseReq == null) {
          if (another.baseReq != null) {
            return false;
          }
        } else if (!this.baseReq.equals(another.baseReq)) {
          return false;
        }

        return true;
      }
    }
  }

  public int hashCode() {
    // With keyWords null, limit 10 and baseReq null: 10 * 31 = 310.
    int hashCode = 0;
    hashCode *= 31;
    hashCode += (this.keyWords == null) ? 0 : this.keyWords.hashCode();
    hashCode *= 31;
    hashCode += this.limit;
    hashCode *= 31;
    hashCode += (this.baseReq == null) ? 0 : this.baseReq.hashCode();
    return hashCode;
  }
}
