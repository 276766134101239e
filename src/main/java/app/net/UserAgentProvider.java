/*
 * Supplies the shared app user agent string for download requests.
 */
package app.net;

import com.m4399.framework.swapper.interfaces.IHttpUserAgent;

import app.network.UserAgent;

public class UserAgentProvider implements IHttpUserAgent {

    @Override
    public String getDownloadRequestAgent() {
        return UserAgent.getUserAgent();
    }

}
