package zenvario

/**
 * What the play-time limit dialog reports. The owner of the dialog overrides the first three; the
 * dialog's own buttons and timer report through the last three, which lead to them.
 */
interface ZenvaRioListener {

    /** Playing may go on. */
    fun onContinue() {}

    /** The dialog was closed. */
    fun onClose() {}

    /** The dialog gave way to the real-name verification. */
    fun onHide() {}

    /** The waiting time is over, or the user may play anyway. */
    fun onCanPlay() = onContinue()

    /** The confirm button was pressed. */
    fun onConfirm() = onClose()

    /** The user chose to verify their real name. */
    fun onGoRealName() = onHide()
}
