// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// told when the SDK's login setup starts and completes.
package listener;

public interface InitListener {
    void onStart();

    void onComplete();
}
