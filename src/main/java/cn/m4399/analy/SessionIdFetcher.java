/*
 * Sends device info via SignedJsonClient to AnalyticsSdk.sessionUrl, or a fixed default when null,
 * parsing the reply as ApiResponse.
 */
package cn.m4399.analy;

public class SessionIdFetcher {

    public ApiResponse fetchSessionId(DeviceInfo body)
            throws Exception {
        SignedJsonClient client = new SignedJsonClient(AnalyticsSdk.sessionUrl != null
                ? AnalyticsSdk.sessionUrl : "https://sdk-gateway.example/cg/sdk/getSid");
        return client.request(body, ApiResponse.class);
    }
}
