/*
 * Sets how a service registers itself. Implementers name the service type to register under
 * through getServiceClass and may override the scope, which defaults to ServiceScope.DEFAULT.
 */
package com.zenlafen.sytetia.service;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import sytetia.service.ServiceScope;

/**
 * 自动注册的Animax服务接口，继承自ISyteTiaService
 * 
 * 核心功能：
 * 1. 提供默认的服务注册作用域
 * 2. 指定注册所用的服务类
 */
@Keep
public interface IAutoRegisterSyteTiaService extends ISyteTiaService {
    /**
     * 获取服务的默认作用域，实现类可以重写此方法
     * 
     * @return 默认的服务作用域
     */
    @NonNull
    default ServiceScope getAutoRegisterServiceScope() {
        return ServiceScope.DEFAULT;
    }
    
    /**
     * 获取注册所用的服务类
     * 
     * @return 服务类
     */
    @NonNull
    Class<? extends ISyteTiaService> getServiceClass();
}
