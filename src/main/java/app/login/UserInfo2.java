/*
 * User data from a status check; userId and nickname feed SdkConfig.
 */
package app.login;

public class UserInfo2 {

    public String userId;

    public String nickname;

    public int type;

    public String avatarUrl;
}
