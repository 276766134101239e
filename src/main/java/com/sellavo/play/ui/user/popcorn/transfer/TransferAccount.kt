package com.sellavo.play.ui.user.popcorn.transfer

/**
 * 转账账号信息
 * name: 账户的名称
 */
class TransferAccount(val name: String, val nickname: String, val uid: Long, val icon: Int)
