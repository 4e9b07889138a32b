/*
 * Turns a requested view model class into an instance by looking up its Dagger provider in the
 * injected map. Each create call asks the provider again.
 */
package ng.jiji.app.pages.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

/**
 * Creates every view model from its Dagger provider (the map ViewModelModule binds).
 */
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The exact class is tried first. Failing that, the first entry whose key is a subclass of
        // the requested class is used, and with several such entries the map's iteration order
        // decides. No match throws.
        val creator = creators[modelClass]
            ?: creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("Unknown view model class $modelClass")
        @Suppress("UNCHECKED_CAST")
        return creator.get() as T
    }
}
