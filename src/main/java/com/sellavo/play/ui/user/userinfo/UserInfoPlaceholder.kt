package com.sellavo.play.ui.user.userinfo

/**
 * Declares no members and carries no behaviour.
 */
class UserInfoPlaceholder
