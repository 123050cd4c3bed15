package com.welsato.h.model_book_copyright_people_education.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * All eight fields take part in equals and hashCode. The strings and rectPosLst may be null, and
 * null equals only null.
 */
@RpcKeep
public final class Model_Book_Copyright_People_Education$ParagraphCopyrightMetaPeoplesEducation
  implements Serializable, Cloneable
{
  private static final long serialVersionUID = 0L;
  
  @RpcFieldTag(id = 7)
  @NameAlias("ori_tree_code")
  public String oriTreeCode;
  
  @RpcFieldTag(id = 8)
  @NameAlias("ori_tree_name")
  public String oriTreeName;
  
  @RpcFieldTag(id = 2)
  @NameAlias("page_num")
  public long pageNum;
  
  @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
  @NameAlias("rect_pos_lst")
  public List<Model_Book_Copyright_People_Education$RectPos> rectPosLst;
  
  @RpcFieldTag(id = 1)
  @NameAlias("res_id")
  public String resId;
  
  @RpcFieldTag(id = 3)
  @NameAlias("res_index")
  public long resIndex;
  
  @RpcFieldTag(id = 6)
  @NameAlias("tb_id")
  public String tbId;
  
  @RpcFieldTag(id = 5)
  @NameAlias("tb_name")
  public String tbName;
  
  @Override
  public Object clone()
    throws CloneNotSupportedException
  {
    // Shallow copy: rectPosLst and its RectPos elements are shared with the original, so changing
    // one list changes both.
    return super.clone();
  }
  
  @Override
  public boolean equals(Object o)
  {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Model_Book_Copyright_People_Education$ParagraphCopyrightMetaPeoplesEducation)) {
      return super.equals(o);
    }
    Model_Book_Copyright_People_Education$ParagraphCopyrightMetaPeoplesEducation other = (Model_Book_Copyright_People_Education$ParagraphCopyrightMetaPeoplesEducation)o;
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
    if (pageNum != other.pageNum) {
      return false;
    }
    if (resIndex != other.resIndex) {
      return false;
    }
    List<Model_Book_Copyright_People_Education$RectPos> list = rectPosLst;
    List<Model_Book_Copyright_People_Education$RectPos> otherList = other.rectPosLst;
    // List.equals is order-sensitive, so the same rectangles in another order make the objects
    // unequal.
    if (list != null)
    {
      if (!list.equals(otherList)) {
        return false;
      }
    }
    else if (otherList != null) {
      return false;
    }
    str = tbName;
    otherStr = other.tbName;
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
    str = oriTreeCode;
    otherStr = other.oriTreeCode;
    if (str != null)
    {
      if (!str.equals(otherStr)) {
        return false;
      }
    }
    else if (otherStr != null) {
      return false;
    }
    str = oriTreeName;
    otherStr = other.oriTreeName;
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
    // Fields fold in tag order 1 to 8, times 31 per step, with null as 0 and each long folded by
    // xoring its halves. With only pageNum 2 set, the result is 2 * 31^6 = 1775007362; pageNum 3
    // already exceeds int range and wraps negative.
    String str = resId;
    int m = 0;
    int j;
    if (str != null) {
      j = str.hashCode();
    } else {
      j = 0;
    }
    int i = (j + 0) * 31;
    long l1 = pageNum;
    long l2 = resIndex;
    j = i + (int)(l1 ^ l1 >>> 32);
    // resIndex is added before this multiply, so it carries a factor of 31^5 in the final sum and
    // pageNum carries 31^6.
    int k = (j * 31 + (int)(l2 ^ l2 >>> 32)) * 31;
    List<Model_Book_Copyright_People_Education$RectPos> list = rectPosLst;
    if (list != null) {
      i = list.hashCode();
    } else {
      i = 0;
    }
    j = (k + i) * 31;
    str = tbName;
    if (str != null) {
      i = str.hashCode();
    } else {
      i = 0;
    }
    j = (j + i) * 31;
    str = tbId;
    if (str != null) {
      i = str.hashCode();
    } else {
      i = 0;
    }
    j = (j + i) * 31;
    str = oriTreeCode;
    if (str != null) {
      i = str.hashCode();
    } else {
      i = 0;
    }
    j = (j + i) * 31;
    str = oriTreeName;
    i = m;
    if (str != null) {
      i = str.hashCode();
    }
    return j + i;
  }
}
