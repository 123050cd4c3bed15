package com.bytedance.geckox.net;

import android.util.Pair;

import lib.common.gecko.download.listener.DownloadListener;
import lib.common.gecko.net.NetworkResponse;

import java.util.List;

/**
 * 将所有网络请求操作放到此类（增加扩展能力）
 */
public interface INetWork {

  /**
   * GET 接口
   *
   * @param url 请求 url
   *
   * @return 返回结果 {@link NetworkResponse}
   *
   * @throws Exception 各种异常
   */
  NetworkResponse doGet(String url) throws Exception;

  /**
   * POST 接口
   *
   * @param url 请求 url
   * @param params post 请求数据
   *
   * @return 请求结果
   *
   * @throws Exception
   */
  NetworkResponse doPost(String url, String params) throws Exception;

  /**
   * POST 接口
   *
   * @param url 请求 url
   * @param params post 请求数据
   *
   * @return 请求结果
   *
   * @throws Exception
   */
  NetworkResponse doPost(String url, List<Pair<String, String>> params)
      throws Exception;

  /**
   * 文件下载
   *
   * @param fileUrl
   * @param fileSize
   * @param listener
   *
   * @throws Exception
   */
  void downloadFile(String fileUrl, long fileSize, DownloadListener listener)
      throws Exception;

}
