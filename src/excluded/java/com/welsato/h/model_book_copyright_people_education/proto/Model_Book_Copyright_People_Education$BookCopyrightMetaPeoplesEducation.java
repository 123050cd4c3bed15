package com.welsato.h.model_book_copyright_people_education.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Two optional strings, tbName under tag 1 and tbId under tag 2. equals compares both, with null
 * equal only to null.
 */
@RpcKeep
public final class Model_Book_Copyright_People_Education$BookCopyrightMetaPeoplesEducation
  implements Serializable, Cloneable
{
  private static final long serialVersionUID = 0L;
  
  @RpcFieldTag(id = 2)
  @NameAlias("tb_id")
  public String tbId;
  
  @RpcFieldTag(id = 1)
  @NameAlias("tb_name")
  public String tbName;
  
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
    if (!(o instanceof Model_Book_Copyright_People_Education$BookCopyrightMetaPeoplesEducation)) {
      return super.equals(o);
    }
    Model_Book_Copyright_People_Education$BookCopyrightMetaPeoplesEducation other = (Model_Book_Copyright_People_Education$BookCopyrightMetaPeoplesEducation)o;
    String str = tbName;
    String otherStr = other.tbName;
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
    return true;
  }
  
  @Override
  public int hashCode()
  {
    String str = tbName;
    int j = 0;
    int i;
    if (str != null) {
      i = str.hashCode();
    } else {
      i = 0;
    }
    str = tbId;
    if (str != null) {
      j = str.hashCode();
    }
    // Hash is hash(tbName) * 31 + hash(tbId), with nulls as 0. tbName null and tbId "a" gives 97,
    // and swapping the two strings changes the result.
    return (i + 0) * 31 + j;
  }
}
