/*
 * Holds the app's single HTTP client and server configuration. The first getInstance call loads
 * the holder class, whose constructor fills both fields from DefaultServerConfig and
 * UrlConnectionClient.DEFAULT.
 */
package app.http2;

import server.ServerConfig;
import http.HttpClient;

public class ApiManager {

    private HttpClient httpClient;
    private ServerConfig environmentConfig;

    public static final class InstanceHolder {
        public static final ApiManager instance = new ApiManager();
    }

    private ApiManager() {
        initConfig();
        initHttpClient();
    }

    public static ApiManager getInstance() {
        return InstanceHolder.instance;
    }

    public ServerConfig getEnvironmentConfig() {
        return environmentConfig;
    }

    public HttpClient getHttpClient() {
        return httpClient;
    }

    public void initHttpClient() {
        httpClient = UrlConnectionClient.DEFAULT;
    }

    /**
     * Both init methods are public, so calling either one later resets that field to its default
     * value.
     */
    public void initConfig() {
        environmentConfig = new DefaultServerConfig();
    }
}
