/*
 * Pairs the fixed key "access_token" with a token value. The value keeps its initializer when null
 * is passed.
 */
package api;

public final class TokenParams {

    public String tokenKey = "";
    public String accessToken = "";

    public TokenParams(String accessToken) {
        this.tokenKey = "access_token";

        if (accessToken == null) {
            return;
        }

        this.accessToken = accessToken;
    }
}
