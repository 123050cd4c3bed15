package com.bytedance.geckox.net;

import lib.common.gecko.net.NetworkResponse;

import java.util.Map;

/**
 * 增加自定义请求头能力
 */
public interface IExtendNetWork extends INetWork {
  /**
   * POST 接口
   *
   * @param url 请求 url
   * @param params post 请求数据
   * @param headers 请求头
   *
   * @return 请求结果
   *
   * @throws Exception
   */
  NetworkResponse doPost(String url, String params, Map<String, String> headers) throws Exception;
}
