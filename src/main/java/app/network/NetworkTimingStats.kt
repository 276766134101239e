/*
 * Collects the timestamps of one network request's phases through its setters. When the base
 * report calls initData, it turns them into report fields. Each duration is an end stamp minus its
 * start stamp, and it stays 0 while the end stamp was never set. moreJson adds nothing to the
 * upload.
 */
package app.network

import com.sellavo.play.AppConfig
import org.json.JSONObject
import user.UserManager

class NetworkTimingStats : report.BaseReport() {

    // set through setNetworkType
    private var appVersion = 0

    private var dnsStart: Long = 0L
    private var dnsEnd: Long = 0L
    private var tcpStart: Long = 0L
    private var agreementStart: Long = 0L
    private var agreementEnd: Long = 0L
    private var tcpEnd: Long = 0L
    private var requestStart: Long = 0L
    private var requestEnd: Long = 0L
    private var responseStart: Long = 0L
    private var serverStart: Long = 0L
    private var serverEnd: Long = 0L
    private var headerEnd: Long = 0L
    private var sendEnd: Long = 0L
    private var responseEnd: Long = 0L

    private var startTime = 0L
    private var totalTime = 0L
    private var appVersion2: String = ""
    private var userRegion = ""
    private var dnsType = ""

    /**
     * Fills fields held by the base report: a fixed version string and the user id, but only when
     * that id is positive. It also sets the region from AppConfig rather than the userRegion
     * field, and the DNS type, which falls back to localDNS when none was set.
     */
    override fun initData() {
        app_version = "1.1.6.17"
        val id = UserManager.getInstance().getUserId()
        if (id > 0) {
            app_uid = "$id"
        }

        user_region = AppConfig.country
        dns_type = if (dnsType.isEmpty()) "localDNS" else dnsType
        // start_time must be assigned first because response_time is measured from it: with
        // startTime 1000 and responseEnd 1500, the response time is 500.
        start_time = startTime
        response_time = if (responseEnd== 0L) 0 else responseEnd - start_time
        // Only the end stamp is tested, so if it is set while its start is 0, the result equals
        // the end stamp itself.
        server_duration = if (serverEnd== 0L) 0 else serverEnd - serverStart
        dns_ymjx_time = if (dnsEnd== 0L) 0 else dnsEnd - dnsStart
        tcp_ljjl_time = if (tcpEnd== 0L) 0 else tcpEnd - tcpStart
        agreement_time = if (agreementEnd== 0L) 0 else agreementEnd - agreementStart

    }

    override fun moreJson(upload: JSONObject) {

    }
    fun setStartTime(startTime: Long) {
        this.startTime = startTime
    }

    fun setTotalTime(totalTime: Long) {
        this.totalTime = totalTime
    }

    fun getAppVersion(): String {
        return appVersion2
    }

    fun setAppVersion(appVersion: String) {
        this.appVersion2 = appVersion
    }

    fun setUserRegion(userRegion: String) {
        this.userRegion = userRegion
    }

    fun setDnsType(dnsType: String) {
        this.dnsType = dnsType
    }


    fun setDnsStart(dnsStart: Long) {
        this.dnsStart = dnsStart
    }

    fun setDnsEnd(dnsEnd: Long) {
        this.dnsEnd = dnsEnd
    }

    fun setTcpStart(tcpStart: Long) {
        this.tcpStart = tcpStart
    }

    fun setTcpEnd(tcpEnd: Long) {
        this.tcpEnd = tcpEnd
    }

    fun setAgreementStart(agreementStart: Long) {
        this.agreementStart = agreementStart
    }

    fun setAgreementEnd(agreementEnd: Long) {
        this.agreementEnd = agreementEnd
    }

    fun setRequestStart(requestStart: Long) {
        this.requestStart = requestStart
    }

    fun setRequestEnd(requestEnd: Long) {
        this.requestEnd = requestEnd
    }

    fun setResponseStart(responseStart: Long) {
        this.responseStart = responseStart
    }

    fun setResponseEnd(responseEnd: Long) {
        this.responseEnd = responseEnd
    }

    fun setServerStart(serverStart: Long) {
        this.serverStart = serverStart
    }

    fun setServerEnd(serverEnd: Long) {
        this.serverEnd = serverEnd
    }

    fun setHeaderEnd(headerEnd: Long) {
        this.headerEnd = headerEnd
    }

    fun setSendEnd(sendEnd: Long) {
        this.sendEnd = sendEnd
    }

    /**
     * Stores the network type in appVersion, an Int kept apart from the String that getAppVersion
     * returns.
     */
    fun setNetworkType(networkType: Int) {
        this.appVersion = networkType
    }

}
