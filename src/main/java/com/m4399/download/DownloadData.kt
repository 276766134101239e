/*
 * Mutable holder for one download: its model, callback, request handle, priority and run or wait
 * flags.
 */
package com.m4399.download

import app.events.ActionCallback

import com.loopj.android.http.RequestHandle

class DownloadData {
    var callback: ActionCallback? = null //下载全流程回调

    var downloadModel: DownloadModel? = null

    var cancelHandler: RequestHandle? = null //下载请求句柄

    var priority = 0 //下载优先级

    var run = false

    var removeWait = true
}
