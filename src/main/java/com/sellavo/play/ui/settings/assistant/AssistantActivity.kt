/*
 * Routed screen that lists assistant tools with AssistantAdapter as its item binder, and with the
 * go-to-top control turned off.
 */
package com.sellavo.play.ui.settings.assistant

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/assistant", name = "辅助工具列表")
class AssistantActivity : AssistantBaseActivity<AssistantViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateItem(AssistantAdapter())
        setGotoTopEnabled(false)
    }
}
