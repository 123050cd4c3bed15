package app.config3

import app.binding3.NameAlias

/** The network data settings that tell CDN requests apart: by a path part or by a domain suffix. */
data class CdnListConfig(
    @NameAlias("cdn_path_list")
    val cdnPathList: List<String> = emptyList(),
    @NameAlias("cdn_domain_list")
    val cdnDomainList: List<String> = emptyList()
)
