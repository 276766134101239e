/*
 * Signals adding a fragment through a <fragment> tag, naming the fragment and container.
 */
package app.fragment.error

import android.view.ViewGroup
import androidx.fragment.app.Fragment

class FragmentContainerException(fragment: Fragment, private val container: ViewGroup?) :
    FragmentException(fragment, "Attempting to use <fragment> tag to add fragment $fragment to container $container")
