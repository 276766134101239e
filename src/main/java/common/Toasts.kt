package common

import com.hjq.toast.ToastUtils

/**
 * Shows the text as a toast; null or empty text shows nothing.
 */
fun String?.showToast() {
    if (!this.isNullOrEmpty()) {
        ToastUtils.show(this)
    }
}
