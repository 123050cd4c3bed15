package com.bytedance.ies.geckoclient;

import lib.common.client.gecko.model.UpdatePackage;

import java.util.List;

/**
 * Callbacks for one update cycle: local info, the server version check, then download and
 * activation of each package. Each fail callback carries the exception that stopped that step.
 */
public interface IGeckoListener {
  /**
   * 本地包信息更新
   * @param info
   */
  void onLocalInfoUpdate(List<UpdatePackage> info);
  /**
   * 服务端版本下发请求处理
   * @param local
   * @param patches
   */
  void onCheckServerVersionSuccess(List<UpdatePackage> local, List<Object> patches);
  /**
   * 检查服务端版本失败
   * @param local
   * @param e
   */
  void onCheckServerVersionFail(List<UpdatePackage> local, Exception e);
  /**
   * 开始下载Package
   * @param patches
   * @param bDiff
   */
  void onStartDownload(UpdatePackage patches, boolean bDiff);
  /**
   * 下载Package失败的回调
   * @param containerId
   * @param patch
   * @param e
   */
  void onDownloadPackageFail(int containerId, UpdatePackage patch, Exception e);
  /**
   * 下载Package成功的回调
   * @param containerId
   * @param patch
   */
  void onDownloadPackageSuccess(int containerId, UpdatePackage patch);
  /**
   * 激活Package失败的回调
   * @param containerId
   * @param patch
   * @param e
   */
  void onActivatePackageFail(int containerId, UpdatePackage patch, Exception e);
  /**
   * 下载Package成功且激活成功的回调
   * @param containerId
   * @param patch
   */
  void onActivatePackageSuccess(int containerId, UpdatePackage patch);
}
