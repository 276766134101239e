/*
 * Merges the fourteen endpoint interfaces into one type, so any implementation exposes every
 * declared call.
 */
package app.api

interface AppApi :
    CommonApi,
    DiscoverApi,
    FeedbackApi,
    UserApi,
    GameApi,
    MessageApi,
    HomeApi,
    PopcornApi,
    TraceApi,
    LoginApi,
    CommentApi,
    SearchApi,
    ReportApi,
    FirmApi
