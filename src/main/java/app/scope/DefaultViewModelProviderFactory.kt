/*
 * A ViewModel factory that ignores the creation extras and builds every requested class through
 * NewInstanceFactory, which needs a public no-argument constructor.
 */
package app.scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object DefaultViewModelProviderFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return ViewModelProvider.NewInstanceFactory.instance.create(modelClass.java)
    }
}
