package ng.jiji.app.pages.base

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * `val binding by FragmentViewBindingProperty(XBinding::bind)`: binds the fragment's view on first
 * read and drops the binding when the view is destroyed, so a new view gets a new binding.
 */
class FragmentViewBindingProperty<T : ViewBinding>(
    private val bind: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        val viewLifecycle = thisRef.viewLifecycleOwner.lifecycle
        val newBinding = bind(thisRef.requireView())
        binding = newBinding
        viewLifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                viewLifecycle.removeObserver(this)
                // Cleared after the fragment's own onDestroyView, which may still use the binding.
                Handler(Looper.getMainLooper()).post { if (binding === newBinding) binding = null }
            }
        })
        return newBinding
    }
}
