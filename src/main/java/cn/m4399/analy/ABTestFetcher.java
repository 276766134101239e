/*
 * Fetches A/B test configuration for the current visitor from a configurable endpoint, signing the
 * request with the media info. The outcome and the elapsed time are reported as a remote-get event
 * whether the request succeeds or throws.
 */
package cn.m4399.analy;

import android.net.Uri;
import android.os.SystemClock;

public class ABTestFetcher {

  public AbTestResponse fetch(final MediaInfo info) throws Exception {
    final long started = SystemClock.elapsedRealtime();
    try {
      String vid = null;
      if (info.getBaseInfo() != null) vid = info.getBaseInfo().getVid();
      String url = Uri.parse(AnalyticsSdk.abTestUrl != null
          ? AnalyticsSdk.abTestUrl : "https://abtest.example/cg/sdk/abtestInfoV2")
          .buildUpon()
          .appendQueryParameter("vid", "" + vid)
          .toString();
      AbTestResponse response = new SignedJsonClient(url).request(info, AbTestResponse.class);
      AbTestEvents.reportRemoteGet("success", SystemClock.elapsedRealtime() - started);
      return response;
    } catch (Exception e) {
      AbTestEvents.reportRemoteGet(e.getMessage(), SystemClock.elapsedRealtime() - started);
      // The failure is reported first and then rethrown, so callers still see it.
      throw e;
    }
  }
}
