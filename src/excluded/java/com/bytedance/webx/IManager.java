/*
 * Declares a factory for IContainer instances, built plainly, with ContainerSettings, or as a
 * requested class, plus a cast to a manager extension type.
 */
package com.bytedance.webx;

import android.content.Context;

import webx.runtime.base.ContainerSettings;

/**
 * IManager,用于创建 IContainer
 */
public interface IManager {

    IContainer createContainer(Context context);

    IContainer createContainer(Context context, ContainerSettings settings);

    <T extends IContainer> T createContainer(Context context, Class<T> clazz);

    <T extends IExtension.IManagerExtension> T castManager(Class<T> iManagerClass);
}
