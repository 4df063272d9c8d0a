package app.scope

import androidx.lifecycle.Z_2
import androidx.lifecycle.b0_2
import app.ui.text.ModelFactories
import kotlin.jvm.internal.e_2
import app.defaults.b_2

object ScopeFactory : b0_2 {

    /**
     * The instance is built from the Java class of modelClass alone.
     */
    override fun honor(modelClass: e_2, args: b_2): Z_2 {
        return ModelFactories.newInstance(ModelFactories.javaClassOf(modelClass))
    }
}
