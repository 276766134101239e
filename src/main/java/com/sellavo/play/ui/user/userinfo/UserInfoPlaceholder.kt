package com.sellavo.play.ui.user.userinfo

/**
 * Declares no members and carries no behaviour. Posted after a profile edit; as a
 * UserInfoChangeEvent it also reaches that event's subscribers.
 */
class UserInfoPlaceholder : UserInfoChangeEvent()
