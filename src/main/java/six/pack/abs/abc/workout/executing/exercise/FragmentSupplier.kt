/*
 * Function object that returns the fragment it was built with.
 */
package six.pack.abs.abc.workout.executing.exercise

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
