/*
 * Answers local-resource and URL-resolution queries for one context. When the context supplies a
 * fallback provider, it handles both queries. Otherwise LocalResourceService classifies URLs and
 * ResourceUrlResolver resolves them using the forceLocal setting.
 */
package lynx.image;

import com.zenlafen.tasm.behavior.r_2;
import com.zenlafen.tasm.resourceprovider.LynxResourceRequest;
import com.zenlafen.tasm.resourceprovider.media.OptionalBool;

import provider.ResourceProvider;
import resolver.ResourceUrlResolver;
import service.LocalResourceService;
import service.ServiceLocator;

public final class ContextResourceProvider extends ResourceProvider {
  public final r_2 context;
  public final boolean forceLocal;
  public final ResourceProvider fallback;
  public final LocalResourceService localService;

  /**
   * 构造函数
   * 初始化资源提供者，配置本地资源服务和URL解析逻辑
   * @param context Lynx上下文
   */
  public ContextResourceProvider(r_2 context) {
    this.context = context;
    // True only when M is non-null with e set and d is also non-null; a null M gives false without
    // reading d.
    forceLocal = (context.M != null ? context.M.e : false) && context.d != null;
    fallback = context.H;
    // Looked up once at construction; a null result makes isLocalResource fall through to
    // UNDEFINED.
    localService = ServiceLocator.getInstance().get(LocalResourceService.class);
  }

  /**
   * 判断资源是否为本地资源
   * 优先使用fallback提供者，其次使用本地资源服务判断
   * @param url 资源URL
   * @return OptionalBool类型，表示是否为本地资源
   */
  @Override
  public final OptionalBool isLocalResource(String url) {
    // 优先使用fallback提供者判断资源类型
    if (fallback != null) {
      return fallback.isLocalResource(url);
    }

    // 使用本地资源服务判断资源类型
    if (localService != null) {
      // Codes other than 1 and 0 leave the switch and end as UNDEFINED, the same result as a
      // missing service.
      switch (localService.isLocalResource(url)) {
        case 1:
          return OptionalBool.TRUE;
        case 0:
          return OptionalBool.FALSE;
      }
    }

    // 无法确定资源类型
    return OptionalBool.UNDEFINED;
  }

  /**
   * 解析资源URL
   * 优先使用fallback提供者，否则使用ResourceUrlResolver解析
   * @param resourceRequest 资源请求对象
   * @return 解析后的资源URL
   */
  @Override
  public final String resolveUrl(LynxResourceRequest resourceRequest) {
    // 优先使用fallback提供者解析URL
    if (fallback != null) {
      return fallback.resolveUrl(resourceRequest);
    }

    // 根据配置使用强制本地模式或普通模式解析URL
    if (forceLocal) {
      // Both branches call the same resolver; only the third argument differs, and it always
      // equals forceLocal.
      return ResourceUrlResolver.resolve(context, resourceRequest.a, true);
    }

    return ResourceUrlResolver.resolve(context, resourceRequest.a, false);
  }

  /**
   * 空实现
   */
  @Override
  public final void release() {
  }
}
