/*
 * Holds the access token string parsed from a successful token response.
 */
package app.login;

/**
 * 访问令牌
 */
public class AccessToken {

    public String token;

}
