// Stand-in for Firebase App Check's token result (AppCheckToken, not served here): b() is the token.
package oa;

public final class c_2 {
  private final String token;

  public c_2(String token) {
    this.token = token;
  }

  public String b() {
    return token;
  }
}
