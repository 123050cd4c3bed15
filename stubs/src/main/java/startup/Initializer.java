// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// a step the SDK runs when it signs a request.
package startup;

public interface Initializer {
    void init();
}
