package server;

import app.http2.ApiManager;

/**
 * Hosts of the login SDK. A concrete config names the three hosts; the request addresses the
 * models use are built from them here.
 */
public abstract class ServerConfig {

    /** Path of the token grant on the SDK host. */
    private static final String GRANT_PATH = "user/grant";

    /**
     * The config the SDK's API manager is set up with.
     */
    public static ServerConfig getInstance() {
        return ApiManager.getInstance().getEnvironmentConfig();
    }

    /** The portal site, which serves the web login page. */
    public abstract ServerAddress getMainSite();

    /** The API host the game data is read from. */
    public abstract ServerAddress getApiServer();

    /** The SDK host that grants tokens. */
    public abstract ServerAddress getSdkServer();

    /** Address of the web login page. */
    public String getBaseUrl() {
        return getMainSite().baseUrl;
    }

    /**
     * Game actions ("game/init" and the like) are appended to this url.
     */
    public ServerAddress getGameApi() {
        ServerAddress address = getApiServer();
        address.url = address.baseUrl;
        return address;
    }

    /**
     * The token grant, requested at this url as it is.
     */
    public ServerAddress getAuthApi() {
        ServerAddress address = getSdkServer();
        address.url = address.baseUrl + GRANT_PATH;
        return address;
    }
}
