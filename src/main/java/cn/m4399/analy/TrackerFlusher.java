/*
 * Each flush calls start on the same ProfileUploader instance.
 */
package cn.m4399.analy;

public class TrackerFlusher {

    public final ProfileUploader tracker = new ProfileUploader();

    public void flush() {
        tracker.start();
    }

}
