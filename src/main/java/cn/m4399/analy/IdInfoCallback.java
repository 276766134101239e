/*
 * Callback handed an IdInfo once the identifiers are obtained.
 */
package cn.m4399.analy;

public interface IdInfoCallback {
    public void onResult(IdInfo info);
}
