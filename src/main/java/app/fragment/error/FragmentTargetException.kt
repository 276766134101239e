/*
 * Abstract parent for target fragment errors, adding nothing beyond FragmentException.
 */
package app.fragment.error

import androidx.fragment.app.Fragment

abstract class FragmentTargetException(fragment: Fragment, message: String) :
    FragmentException(fragment, message)
