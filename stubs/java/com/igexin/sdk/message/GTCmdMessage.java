package com.igexin.sdk.message;

/**
 * Stand-in for the push SDK's {@code GTCmdMessage} (com.igexin.sdk.message): the result of a
 * command sent to the push service, handed to {@code GTIntentService.onReceiveCommandResult}.
 */
public class GTCmdMessage {

    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    /**
     * Which command this result answers.
     */
    public int getAction() {
        return action;
    }
}
