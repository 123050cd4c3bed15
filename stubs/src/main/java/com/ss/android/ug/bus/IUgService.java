// Stand-in for the UG service bus (outside SDK, not served by any registry): a service on the bus.
package com.ss.android.ug.bus;

public interface IUgService {
}
