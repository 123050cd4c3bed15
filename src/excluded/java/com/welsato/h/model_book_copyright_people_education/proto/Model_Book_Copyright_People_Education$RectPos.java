package com.welsato.h.model_book_copyright_people_education.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class Model_Book_Copyright_People_Education$RectPos
  implements Serializable, Cloneable
{
  private static final long serialVersionUID = 0L;
  
  @RpcFieldTag(id = 4)
  @NameAlias("rect_height")
  public double rectHeight;
  
  @RpcFieldTag(id = 1)
  @NameAlias("rect_pos_x")
  public double rectPosX;
  
  @RpcFieldTag(id = 2)
  @NameAlias("rect_pos_y")
  public double rectPosY;
  
  @RpcFieldTag(id = 3)
  @NameAlias("rect_width")
  public double rectWidth;
  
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
    if (!(o instanceof Model_Book_Copyright_People_Education$RectPos)) {
      return super.equals(o);
    }
    Model_Book_Copyright_People_Education$RectPos other = (Model_Book_Copyright_People_Education$RectPos)o;
    double d1 = rectPosX;
    double d2 = other.rectPosX;
    // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0, which
    // matches the bit-based hash below.
    if (Double.compare(d1, d2) != 0) {
      return false;
    }
    d1 = rectPosY;
    d2 = other.rectPosY;
    if (Double.compare(d1, d2) != 0) {
      return false;
    }
    d1 = rectWidth;
    d2 = other.rectWidth;
    if (Double.compare(d1, d2) != 0) {
      return false;
    }
    d1 = rectHeight;
    d2 = other.rectHeight;
    return Double.compare(d1, d2) == 0;
  }
  
  @Override
  public int hashCode()
  {
    // Each double goes through doubleToLongBits and the half-xor fold, then combines times 31.
    // With every field 0.0 except rectHeight at -0.0, the hash is -2147483648, while all 0.0 gives
    // 0.
    long l = Double.doubleToLongBits(rectPosX);
    int i = 0 + (int)(l ^ l >>> 32);
    l = Double.doubleToLongBits(rectPosY);
    i = i * 31 + (int)(l ^ l >>> 32);
    l = Double.doubleToLongBits(rectWidth);
    i = i * 31 + (int)(l ^ l >>> 32);
    l = Double.doubleToLongBits(rectHeight);
    return i * 31 + (int)(l ^ l >>> 32);
  }
}
