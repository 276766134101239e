package com.sellavo.play.ui.user.userinfo

/**
 * EventBus event: the signed-in user's profile changed, so screens showing it redraw from
 * UserManager. It carries no data; subscribers read the new values there.
 */
open class UserInfoChangeEvent
