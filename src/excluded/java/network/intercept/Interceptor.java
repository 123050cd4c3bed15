package network.intercept;

import com.bytedance.retrofit2.d_2;
import com.bytedance.retrofit2.l0_2;

import network.request.Request3;

public interface Interceptor {
    l0_2 intercept(Chain chain);

    /**
     * Gives access to the current request and call, and proceed continues with a request.
     */
    public interface Chain {
        l0_2 proceed(Request3 request);

        Request3 request();

        d_2 call();
    }
}
