/*
 * Holds a page name with two LogParams bags, params created eagerly and extras created on the
 * first getExtras call, behind chained setters that return this. The single-key methods pass
 * values to params.put after their own null or empty checks, while the LogParams and JSONObject
 * variants skip keys params already contains. clone copies both bags so edits on the copy leave
 * the original untouched.
 */
package com.welsato.common.track;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * 页面信息：页面名称及页面级参数
 */
public class PageInfo implements Serializable, Cloneable {
  
  /**
   * Fixed so the serialized form stays readable when the class is rebuilt.
   */
  private static final long serialVersionUID = -5072317056640352826L;
  
  private String pageName;
  private LogParams extras;
  private LogParams params = LogParams.get();
  
  /**
   * Instances come only from create or clone.
   */
  private PageInfo() {
    super();
  }
  
  public static PageInfo create(String pageName) {
    PageInfo info = new PageInfo();
    info.pageName = pageName;
    return info;
  }
  
  /**
   * 添加或替换参数，value为null时忽略
   */
  public PageInfo addOrReplaceParams(String key, Serializable value) {
    if (value == null) {
      return this;
    }
    params.put(key, value);
    return this;
  }
  
  /**
   * 添加或替换参数，value为空时忽略
   */
  public PageInfo addOrReplaceParams(String key, String value) {
    // A String argument selects this overload, so an empty string is dropped here, while
    // addParams(String, String) drops only null.
    if (TextUtils.isEmpty(value)) {
      return this;
    }
    params.put(key, value);
    return this;
  }
  
  /**
   * 向页面级的参数中添加所有参数
   * 注意：只有该LogParams中不包含的参数才会被添加
   */
  public PageInfo addParams(LogParams pBody) {
    params.putAllIfNotExit(pBody);
    return this;
  }
  
  public PageInfo addParams(String key, double value) {
    params.put(key, value);
    return this;
  }
  
  public PageInfo addParams(String key, int value) {
    params.put(key, value);
    return this;
  }
  
  public PageInfo addParams(String key, long value) {
    params.put(key, value);
    return this;
  }
  
  /**
   * 同addOrReplaceParams(String key, Serializable value);
   */
  public PageInfo addParams(String key, String value) {
    if (value == null) {
      return this;
    }
    params.put(key, value);
    return this;
  }
  
  public PageInfo addParams(String key, boolean value) {
    params.put(key, value);
    return this;
  }
  
  /**
   * 向页面级的参数中添加所有参数
   * 注意：只有该LogParams中不包含的参数才会被添加
   */
  public PageInfo addParams(JSONObject pBody) {
    if (pBody == null) {
      return this;
    }
    
    // An exception stops the loop but keeps the keys added before it.
    try {
      Iterator<String> keys = pBody.keys();
      while (keys.hasNext()) {
        String key = keys.next();
        if (!params.contains(key)) {
          params.put(key, pBody.get(key));
        }
      }
    } catch (Exception e) {
      
    }
    return this;
  }
  
  @NonNull
  @Override
  public PageInfo clone() throws CloneNotSupportedException {
    
    // super.clone copies fields shallowly, so both bags are replaced with their own clones below.
    PageInfo info = (PageInfo) super.clone();
    
    if (params != null) {
      info.params = params.clone();
    }else{
        info.params = null;
    }
    
    if (extras != null) {
      info.extras = extras.clone();
    }else {
        info.extras = null;
    }
    
    return info;
  }
  
  public LogParams getExtras() {
    // Created on demand, so this never returns null; a clone made before extras was read keeps
    // null until its own first call.
    if (extras == null) {
      extras = LogParams.get();
    }
    return extras;
  }
  
  public String getPageName() {
    return pageName;
  }
  
  @NonNull
  public LogParams getParams() {
    return params;
  }
  
  public PageInfo setPageName(String pageName) {
    this.pageName = pageName;
    return this;
  }
}
