package cn.m4399.analy;

/**
 * Single-method callback that receives an IdInfo.
 */
public interface ResponseCallback2 {
    public void onResult(IdInfo info);
}
