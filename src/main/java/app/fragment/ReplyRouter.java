package app.fragment;

import a2.a_2;

public class ReplyRouter {

    public static ReplyRouter create() {
        return new ReplyRouter();
    }

    private ReplyRouter() {
    }

    public MsgReplyFragment navigate() {
        // The cast throws if the route "/page/msg/reply" yields another type.
        return (MsgReplyFragment) a_2.d().b("/page/msg/reply").navigation();
    }
}
