/*
 * Declares a service contract that adds a single start operation to BaseService.
 */
package com.bytedance.helios.api;

import base.BaseService;

public interface HeliosService extends BaseService {

    void start();

}
