/*
 * Signals setting retain instance on a fragment, as a settings error.
 */
package app.fragment.error

import androidx.fragment.app.Fragment

class RetainInstanceException(fragment: Fragment) :
    FragmentSettingException(fragment, "Attempting to set retain instance for fragment $fragment")
