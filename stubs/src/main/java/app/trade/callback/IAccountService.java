// Stand-in for the UG service bus (outside SDK, not served by any registry): the account service
// interface that the account SDK registers on the bus.
package app.trade.callback;

import com.ss.android.ug.bus.IUgService;

public interface IAccountService extends IUgService {
}
