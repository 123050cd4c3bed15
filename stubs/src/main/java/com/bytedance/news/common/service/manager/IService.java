// Stand-in for the service-manager SDK's marker interface (outside SDK, not served by any
// registry): a service interface extends it, and the app's own ServiceManager finds its
// implementation through the "<interface>__ServiceProxy" class.
package com.bytedance.news.common.service.manager;

public interface IService {
}
