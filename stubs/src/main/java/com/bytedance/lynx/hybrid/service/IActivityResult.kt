// Stand-in for the Lynx hybrid kit SDK (outside SDK, no registry serves it): the handler of one
// request code's activity result, as the kit's activity-result service keeps it (no member is called here).
package com.bytedance.lynx.hybrid.service

interface IActivityResult
