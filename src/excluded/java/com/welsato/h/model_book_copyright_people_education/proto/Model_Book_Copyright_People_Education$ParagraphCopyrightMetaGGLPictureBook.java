package com.welsato.h.model_book_copyright_people_education.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Equality covers resId, tbId and gglResType in tag order; the two strings may be null.
 */
@RpcKeep
public final class Model_Book_Copyright_People_Education$ParagraphCopyrightMetaGGLPictureBook
  implements Serializable, Cloneable
{
  private static final long serialVersionUID = 0L;
  
  @RpcFieldTag(id = 3)
  @NameAlias("ggl_res_type")
  public long gglResType;
  
  @RpcFieldTag(id = 1)
  @NameAlias("res_id")
  public String resId;
  
  @RpcFieldTag(id = 2)
  @NameAlias("tb_id")
  public String tbId;
  
  @Override
  public Object clone()
    throws CloneNotSupportedException
  {
    return super.clone();
  }
  
  @Override
  public boolean equals(Object o)
  {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Model_Book_Copyright_People_Education$ParagraphCopyrightMetaGGLPictureBook)) {
      return super.equals(o);
    }
    Model_Book_Copyright_People_Education$ParagraphCopyrightMetaGGLPictureBook other = (Model_Book_Copyright_People_Education$ParagraphCopyrightMetaGGLPictureBook)o;
    String str = resId;
    String otherStr = other.resId;
    if (str != null)
    {
      if (!str.equals(otherStr)) {
        return false;
      }
    }
    else if (otherStr != null) {
      return false;
    }
    str = tbId;
    otherStr = other.tbId;
    if (str != null)
    {
      if (!str.equals(otherStr)) {
        return false;
      }
    }
    else if (otherStr != null) {
      return false;
    }
    return gglResType == other.gglResType;
  }
  
  @Override
  public int hashCode()
  {
    String str = resId;
    int j;
    if (str != null) {
      j = str.hashCode();
    } else {
      j = 0;
    }
    int i = (j + 0) * 31;
    str = tbId;
    if (str != null) {
      j = str.hashCode();
    } else {
      j = 0;
    }
    long l = gglResType;
    i = (i + j) * 31;
    // The long is folded by xoring its high and low halves, as Long.hashCode does. With both
    // strings null, gglResType 1 and 4294967296 both hash to 1.
    return i + (int)(l ^ l >>> 32);
  }
}
