package utils

import com.hjq.toast.ToastUtils

/**
 * Shows a short message to the user as a toast; an empty message shows nothing.
 */
fun showMessage(message: CharSequence?) {
    if (!message.isNullOrEmpty()) {
        ToastUtils.show(message)
    }
}
