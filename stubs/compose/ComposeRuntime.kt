// Stands in for androidx.compose.runtime.Updater.set-impl (value class member, mangled).
package compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object ComposeRuntime {
    @JvmStatic
    fun set(composer: Composer, value: Any?, block: Function2<*, *, Unit>) {
        @Suppress("UNCHECKED_CAST")
        Updater<Any?>(composer).set(value, block as Function2<Any?, Any?, Unit>)
    }
}
