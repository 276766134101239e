/*
 * Abstract parent for fragment setting errors, adding nothing beyond FragmentException.
 */
package app.fragment.error

import androidx.fragment.app.Fragment

abstract class FragmentSettingException(fragment: Fragment, message: String) :
    FragmentException(fragment, message)
