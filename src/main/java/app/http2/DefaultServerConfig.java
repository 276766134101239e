/*
 * Supplies fixed base URLs for the main site, API server and SDK server; ApiManager installs it as
 * its default configuration.
 */
package app.http2;

import server.ServerAddress;
import server.ServerConfig;

public class DefaultServerConfig extends ServerConfig {

    /**
     * 主站
     */
    @Override
    public ServerAddress getMainSite() {
        // Each call builds a new ServerAddress with only baseUrl set, so a caller changing the
        // result does not affect later calls.
        ServerAddress serverAddress = new ServerAddress();
        serverAddress.baseUrl = "https://www.portal.example/";
        return serverAddress;
    }

    /**
     * api
     */
    @Override
    public ServerAddress getApiServer() {
        ServerAddress serverAddress = new ServerAddress();
        serverAddress.baseUrl = "https://api.service.example/";
        return serverAddress;
    }

    /**
     * sdk
     */
    @Override
    public ServerAddress getSdkServer() {
        ServerAddress serverAddress = new ServerAddress();
        serverAddress.baseUrl = "https://sdk.service.example/";
        return serverAddress;
    }
}
