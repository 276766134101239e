/*
 * Rewrites outgoing OkHttp requests by a domain header: it may swap the server, signs GET URLs or
 * POST bodies via RequestSigner, drops its routing headers and adds JSON and user-agent headers.
 */
package app.network2

import app.network.RequestSigner
import app.network.ServerConfig
import app.network.UserAgent
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class DomainInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val domain = request.header("domain")
        // The value other skips every step below, so the request goes out unsigned with its
        // routing headers intact.
        if ("other" == domain) {
            return chain.proceed(request)
        }

        val builder = request.newBuilder()

        var host: HttpUrl? = null
        // A missing, empty or default value, or a name not listed here, leaves the URL untouched;
        // a match replaces only scheme, host and port, keeping path and query.
        if (!domain.isNullOrEmpty() && domain != "default") {
            when (domain) {
                "search" -> host = ServerConfig.searchHost.toHttpUrlOrNull()
                "popcorn" -> host = ServerConfig.mallHost.toHttpUrlOrNull()
                "cdn" -> host = ServerConfig.apiHost.toHttpUrlOrNull()
                "login" -> host = ServerConfig.userHost.toHttpUrlOrNull()
                "comment" -> host = ServerConfig.commentHost.toHttpUrlOrNull()
            }
            if (host != null) {
                builder.url(request.url.newBuilder()
                    .scheme(host.scheme)
                    .host(host.host)
                    .port(host.port)
                    .build())
            }
        }

        when (request.method) {
            "GET" -> if ("cdn" != domain) {
                // The signer's flag is false only when userInfo is exactly false, so an absent
                // header counts as true.
                builder.url(RequestSigner.buildSignedUrl(request, "false" != request.header("userInfo")).build())
            }
            "POST" -> builder.post(RequestSigner.buildSignedBody(request))
        }

        builder.removeHeader("domain")
        builder.removeHeader("userInfo")
        builder.addHeader("Content-Type", "application/json;charset=UTF-8")
        builder.addHeader("User-Agent", UserAgent.getUserAgent())

        return chain.proceed(builder.build())
    }
}
