/*
 * Fills SearchActivity's route fields from the launching intent, keeping each field's current
 * value when its extra is missing.
 */
package com.sellavo.play.ui.search

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A null target fails at the !! below.
        val substitute = target as SearchActivity?
        val intent: Intent?
        val extras: Bundle?
        intent = substitute!!.intent
        extras = intent.extras
        // Without an extras bundle, the three string fields stay unchanged.
        substitute.hintText = if (null == extras) substitute.hintText else extras.getString("hintText", substitute.hintText)
        substitute.outKeyword = if (null == extras) substitute.outKeyword else extras.getString("outKeyword", substitute.outKeyword)
        substitute.prePlace = if (null == extras) substitute.prePlace else extras.getString("prePlace", substitute.prePlace)
        // The int is read directly from the intent, so a missing extra keeps prePlacePos as it
        // was.
        substitute.prePlacePos = substitute.getIntent().getIntExtra("prePlacePos", substitute.prePlacePos)
    }
}
