package likemessage

/**
 * The likes tab of the interaction messages; pages compare a source tag against its simple name.
 */
typealias LikeMessageFragment = app.message4.MsgLikeFragment
