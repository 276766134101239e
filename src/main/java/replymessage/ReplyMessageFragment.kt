package replymessage

/**
 * The reply page of the messages. Screens that name their source page by class compare against
 * this name, so it stands for the fragment that shows the replies.
 */
typealias ReplyMessageFragment = app.fragment.MsgReplyFragment
