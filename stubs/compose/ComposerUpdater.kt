// Stands in for androidx.compose.runtime.SkippableUpdater's constructor (value class, box-impl mangled).
package compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

object ComposerUpdater {
    // The boxed SkippableUpdater(composer) that a modifier materializer takes as its receiver.
    @JvmStatic
    fun of(composer: Composer): Any = SkippableUpdater<Any>(composer)
}
