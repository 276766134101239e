package com.igexin.sdk.message;

/**
 * Stand-in for the push SDK's {@code GTTransmitMessage} (com.igexin.sdk.message): a pass-through
 * message whose payload the app reads itself, handed to
 * {@code GTIntentService.onReceiveMessageData}.
 */
public class GTTransmitMessage {

    private final String taskId;
    private final String messageId;
    private final byte[] payload;

    public GTTransmitMessage(String taskId, String messageId, byte[] payload) {
        this.taskId = taskId;
        this.messageId = messageId;
        this.payload = payload;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    /**
     * The bytes as the sender pushed them, usually UTF-8 JSON.
     */
    public byte[] getPayload() {
        return payload;
    }
}
