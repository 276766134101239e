/*
 * Handles one download's response events and lets a caller switch its download host, either right
 * away or, while the download runs, by recording the request for the base class to act on. The
 * constructor registers the handler on its DownloadModel, so HttpDownloadRequestHelper.request
 * reuses it for later requests. Progress, pre-start and failure messages are routed to the base
 * class's callbacks. Failures reported through onFailure and through message 1 both go to the same
 * retry path. startWait blocks for up to about two seconds until finishWait() is called, which the
 * request helper does after issuing a request. sendApmLog builds a log entity on an I/O thread and
 * passes its text to the application's server host interface.
 */
package com.m4399.download;

import android.os.Message;
import android.text.TextUtils;

import com.sellavo.play.arch.utils.NetUtils;
import com.m4399.download.Kidnap.KidnapHandler;
import com.m4399.download.utils.DownloadUtils;
import com.m4399.framework.BaseApplication;
import com.m4399.framework.swapper.interfaces.IServerHostInterface;
import com.m4399.framework.utils.JSONUtils;

import java.io.File;
import java.util.List;

import cz.msebera.android.httpclient.Header;

import rx.Observable;
import rx.Subscriber;

import rx.schedulers.Schedulers;

public class DownloadResponseHandler extends BaseResponseHandler {
    /**
     * Volatile so that the write made by finishWait(), which the request helper calls on the main
     * thread, is seen by the polling loop in startWait().
     */
    volatile boolean finishWait;
    /**
     * Milliseconds already slept by the current startWait() call, reset to 0 when it returns.
     */
    long waitTime;

    public DownloadResponseHandler(DownloadModel downloadModel) {
        super(downloadModel);
        // Registering here lets HttpDownloadRequestHelper.request find this handler through the
        // model instead of creating a new one.
        downloadModel.setDownloadResponseHandler(this);
    }

    @Override
    protected void changeDownloadHost(int retry, boolean isRequest) {
        if (mDownloadInfo != null) {
            // Clears any host change that setInterrupt recorded, because the switch is being done
            // now.
            hostChange = 0;
            mDownloadInfo.changeDownloadHost(retry);

            // With isRequest the download restarts on the new host from zero written bytes, and
            // the current mRequestHandle is handed over as the cancel handle, so the helper
            // cancels the old request only after the new one has been issued, at priority 100.
            if(isRequest){
                mDownloadInfo.isMobileNetDownload = true;
                isHasNewRequest = true;
                mDownloadInfo.setWriteByte(0);

                HttpDownloadRequestHelper.getInstance().request(mDownloadInfo, mRequestHandle, 100);
                DownloadUtils.printApmLog(mDownloadInfo.getAppName(),"用户切换下载线路: "+mDownloadInfo.getDownloadUrl());
            }
        }
    }

    @Override
    public void sendApmLog(DownloadModel model, int status, String msg) {
        // A speed of 0 makes the full overload compute the average speed from the model, and true
        // lets it store the elapsed time back into the model.
        sendApmLog(model,status,msg,0,true);
    }

    @Override
    protected void sendMessage(Message msg) {
        // Each case expects msg.obj to be an Object[]. The length checks skip short arrays, and a
        // wrong element type in the progress case is swallowed by the catch.
        Object[] response = (Object[]) msg.obj;
        switch (msg.what) {
            case 4:
                if (response != null && response.length >= 2) {
                    try {
                        onProgress((Long) response[0], (Long) response[1]);
                    } catch (Throwable t) {
                    }
                }
                break;
            case 2:
                onPreStart();
                break;
            case 1:
                if (response != null && response.length >= 4) {
                    // Uses only elements 0, 1 and 3: the status code, the headers and the
                    // throwable.
                    onFailureRetry((Integer) response[0], (Header[]) response[1], (Throwable) response[3]);
                }
                break;
            default:
                super.sendMessage(msg);
        }
    }


    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
        // The downloaded file is not used; the failure takes the same retry path as message 1 in
        // sendMessage.
        onFailureRetry(statusCode, headers, throwable);
    }

    /**
     * 下载中时只记录线路切换，否则立即切换下载线路
     */
    public boolean setInterrupt(int retry) {
        // Returns true when the switch is only recorded in hostChange because the download is
        // running, and false when the host was changed at once without reissuing a request.
        if (mDownloadInfo != null && mDownloadInfo.getStatus() == DownloadStatus.Runing) {
            this.hostChange = retry;
            return true;
        } else {
            changeDownloadHost(retry, false);
            return false;
        }
    }

    @Override
    protected void startWait() {
        finishWait = false;
        // Polls every 100 ms. waitTime reaches 2100 after 21 sleeps and the 22nd sleep breaks the
        // loop, so the wait lasts about 2.2 s at most. An interrupted sleep does not add to
        // waitTime.
        while (!finishWait) {
            try {
                Thread.sleep(100);
                if (waitTime <= 2000)
                    waitTime += 100;
                else
                    break;
            } catch (InterruptedException e) {
            }
        }
        waitTime = 0;
    }

    @Override
    public void sendApmLog(final DownloadModel model, final int status, final String msg, final double speed,final boolean isSetWriteTime){
        // Without a model there is nothing to log. Status 2001 skips the local print but is still
        // sent.
        if(model == null){
            return;
        }
        if (status != 2001){
            DownloadUtils.printApmLog(model.getAppName(), msg);
        }

        Observable.create(new Observable.OnSubscribe<DownloadApmLogEntity>(){
            @Override
            public void call(Subscriber<? super DownloadApmLogEntity> subscriber) {
                try {
                    DownloadApmLogEntity entity =  null;
                    // getWriteTime holds either a wall-clock timestamp or an elapsed duration. Any
                    // value above one day in ms (86,400,000) is taken as a timestamp and turned
                    // into elapsed time: a start 5000 ms ago gives currTime 5000, which is written
                    // back when isSetWriteTime is true.
                    long currTime =  model.getWriteTime();
                    if(currTime > 24 * 60 * 60 * 1000){
                        currTime = System.currentTimeMillis() - model.getWriteTime();
                        if(isSetWriteTime) {
                            model.setWriteTime(currTime);
                        }
                    }

                    entity = new DownloadApmLogEntity();
                    String id = model.getApmUdid();
                    if (id == null) {
                        // The model id is the fallback when no APM udid has been assigned.
                        id = String.valueOf(model.getId());
                    }
                    entity.setUdid(id);
                    entity.setDownload_path(model.getDownloadPath());
                    entity.setStart_time(model.getStartTime());
                    entity.setDns_type(model.getDnsType());
                    entity.setGame_id(model.getGameId());
                    entity.setGame_package_name(model.getPackageName());
                    entity.setGame_name(model.getAppName());
                    entity.setRequest_address(model.getDownloadUrl());
                    entity.setDown_size(model.getWriteByte());

                    if(speed==0){
                        // Negative averages are reported as 0.
                        double down_speed = model.getDownloadAvgSpeedD(currTime);
                        if (down_speed > 0){
                            entity.setDown_speed(down_speed);
                        }else {
                            entity.setDown_speed(0);
                        }
                    }else {
                        entity.setDown_speed(speed);
                    }

                    // Download time is set only after more than one second, in seconds: currTime
                    // 5000 gives 5.0.
                    if (currTime > 1000) {
                        entity.setDown_time(model.formatDouble(currTime / 1000.0));
                    }

                    entity.setShould_bytes(model.getTotalBytes());
                    if (entity.getDown_time() < 0) {
                        // A negative download time resets the model's write time so that the next
                        // log starts from 0.
                        model.setWriteTime(0);
                    }

                    if (status == 1101
                            || status == 1002 || status == 1201
                            || status == 1001) {
                        // These statuses always report zero size, speed and time, whatever was
                        // measured. Status 1102 clears only the speed.
                        entity.setDown_size(0);
                        entity.setDown_speed(0);
                        entity.setDown_time(0);
                    }

                    if(status == 1102){
                        entity.setDown_speed(0);
                    }

                    if(status == 2001){
                        // A sub-second download with a speed above 1,000,000 is reported at the
                        // fixed value 6666.66.
                        if(entity.getDown_time() < 1 && entity.getDown_time() > 0 && entity.getDown_speed()> 1000000){
                            entity.setDown_speed(6666.66);
                        }

                        long fileSize = model.getCurrentBytes();
                        List<OBBModel.ObbInfo> obbList = mDownloadInfo.getObbList();
                        // The expected size is replaced by the extras' "obb_apk_size" only when an
                        // OBB list exists, the "obb_downloaded" flag is true and msg matches the
                        // full-completion text exactly.
                        boolean isShouldDownloadOBB = JSONUtils.getBoolean("obb_downloaded",mDownloadInfo.getExtras());
                        if(obbList != null && isShouldDownloadOBB) {
                            if("全部下载完成!".equals(msg)){
                                entity.setShould_bytes(JSONUtils.getLong("obb_apk_size",mDownloadInfo.getExtras()));
                            }
                        }
                        entity.setTotal_down_size(fileSize);
                        entity.setActually_bytes(fileSize);
                        // all_time comes from the extras in ms and is converted to seconds, and
                        // speed is the file size in KB. For example, 10,485,760 bytes over 20,000
                        // ms gives 10240 KB / 20 s = 512.
                        Double all_time = JSONUtils.getLong("all_time",model.getExtras()) / 1000.0;
                        Double speed = fileSize / 1024.0;
                        if ( all_time > 0){
                            entity.setTotal_down_speed(model.formatDouble(speed / all_time));
                        }
                        if(msg != null && msg.contains("下载完成")){
                            // Completion messages report a total time of at least 0.1 s.
                            if(all_time < 0.1){
                                entity.setTotal_down_time(model.formatDouble(0.1));
                            } else {
                                entity.setTotal_down_time(model.formatDouble(all_time));
                            }
                        }
                    }

                    entity.setStatus_code(status);
                    entity.setMessage(DownloadApmLogEntity.getMsg(status) + (msg == null ? "" : msg));

                    if(msg != null && msg.contains("删除下载")){
                        DownloadUtils.printApmLog(model.getAppName(),entity.getStatus_code() + " " + entity.getMessage());
                    }

                    String server_ip = "";
                    try {
                        // An empty or "localdns" DNS type resolves through the system resolver,
                        // and any other type goes through KidnapHandler. A result that is not an
                        // IP literal is discarded.
                        if(TextUtils.isEmpty(model.getDnsType())||model.getDnsType().equals("localdns")){
                            server_ip = NetUtils.getInetAddressByUrl(model.getDownloadUrl());
                        }else {
                            server_ip = KidnapHandler.getHostByUrl(model.getDownloadUrl());
                        }
                    } catch (Exception e){

                    }
                    if(!KidnapHandler.isIPHost(server_ip)) {
                        server_ip = "";
                    }
                    if(TextUtils.isEmpty(server_ip)) {
                        // The fallback is the route that the helper's request interceptor recorded
                        // for this host. It may be "ip" + PROXY + "proxy", which is split into the
                        // server IP and the proxy.
                        server_ip = HttpDownloadRequestHelper.getInstance().getServerIpByHostName(model.getDownloadUrl());
                        if(TextUtils.isEmpty(server_ip)) {
                            server_ip = "获取失败";
                        }else if(server_ip.contains(HttpDownloadRequestHelper.PROXY)){
                            try {
                                String ipStr[] = server_ip.split(HttpDownloadRequestHelper.PROXY);
                                entity.setProxy(ipStr[1]);
                                server_ip = ipStr[0];
                            }catch (Exception e){

                            }

                        }
                    }
                    entity.setServer_ip(server_ip);
                    subscriber.onNext(entity);
                } catch (Exception e){
                    e.printStackTrace();
                    // On error onNext is never reached, and the subscriber's onError ignores the
                    // failure, so no log is sent.
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<DownloadApmLogEntity>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onNext(DownloadApmLogEntity entity) {
                        String event_msg = entity.toString();
                        IServerHostInterface serverHostInterface = BaseApplication.getApplication().getServerHostInterface();
                        if(serverHostInterface != null) {
                            // The entity's toString() text is what gets sent, with 1 as the second
                            // argument.
                            serverHostInterface.changeApiHost(event_msg, 1);
                        }
                    }
                });
    }

    public void finishWait() {
        // Ends a pending startWait() at its next 100 ms poll.
        finishWait = true;
    }
}
