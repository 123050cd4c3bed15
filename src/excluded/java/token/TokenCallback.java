/*
 * Holds a resolver and token; TokenParseCallback casts listeners to it to report the token.
 */
package token;

import tokenparse.TokenParseListener;

public final class TokenCallback implements TokenParseListener {
  public final CardTypeResolver owner;
  public final String token;

  public TokenCallback(CardTypeResolver owner, String token) {
    this.owner = owner;
    this.token = token;
  }
}
