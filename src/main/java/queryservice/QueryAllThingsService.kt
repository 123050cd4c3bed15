package queryservice

import app.servicelocator.ServiceLocator

/** The query-all-things service as the locator serves it. */
object QueryAllThingsService : queryapi.QueryAllThingsService by ServiceLocator.loadFirst<queryapi.QueryAllThingsService>("queryapi/QueryAllThingsService")
