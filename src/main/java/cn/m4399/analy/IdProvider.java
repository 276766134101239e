package cn.m4399.analy;

import android.content.Context;

/** IdProvider 定义了提供设备号的接口。 */
public interface IdProvider {
    /**
     * 读取设备编号信息
     *
     * @param context 上下文
     * @param callback 结果回调
     */
    void fetch(Context context, IdInfoCallback callback);
}
