/*
 * Copies each emitted PrivacySetting onto the activity's three privacy switches, treating a null
 * field as off, while the activity collects the view model's setting flow.
 */
package com.sellavo.play.ui.settings.privacy

import com.sellavo.play.model.entity.settings.PrivacySetting
import kotlinx.coroutines.flow.FlowCollector

class PrivacySettingCollector(private val activity: SettingsPrivacyActivity) : FlowCollector<PrivacySetting> {

    override suspend fun emit(value: PrivacySetting) {
        activity.binding.sexSwitch.isChecked = value.sex ?: false
        activity.binding.areaSwitch.isChecked = value.region ?: false
        activity.binding.fansSwitch.isChecked = value.fans ?: false
    }
}
