/*
 * Signals reading a fragment's target fragment, grouped under target errors.
 */
package app.fragment.error

import androidx.fragment.app.Fragment

class TargetFragmentUsageException(fragment: Fragment) :
    FragmentTargetException(fragment, "Attempting to get target fragment from fragment $fragment")
