package com.igexin.sdk.message;

/**
 * Stand-in for the push SDK's {@code GTNotificationMessage} (com.igexin.sdk.message): a
 * notification shown by the push service, handed to the arrived and clicked callbacks of
 * {@code GTIntentService}.
 */
public class GTNotificationMessage {

    private final String taskId;
    private final String messageId;
    private final String title;
    private final String content;

    public GTNotificationMessage(String taskId, String messageId, String title, String content) {
        this.taskId = taskId;
        this.messageId = messageId;
        this.title = title;
        this.content = content;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
