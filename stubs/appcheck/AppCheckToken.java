// Stand-in for Firebase App Check's token result (AppCheckToken, not served here): getToken() is the token.
package appcheck;

public final class AppCheckToken {
  private final String token;

  public AppCheckToken(String token) {
    this.token = token;
  }

  public String getToken() {
    return token;
  }
}
