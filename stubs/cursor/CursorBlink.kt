// Stands in for TextFieldCursorKt$cursor$1$1 (foundation 1.6, internal): blinks the cursor alpha, 500 ms on, 500 ms off.
package cursor

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class CursorBlink(
    private val alpha: Animatable<Float, AnimationVector1D>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val blink: suspend () -> Unit = {
            alpha.snapTo(1f)
            alpha.animateTo(0f, infiniteRepeatable(keyframes {
                durationMillis = 1000
                1f at 0
                1f at 499
                0f at 500
                0f at 999
            }))
        }
        return blink.startCoroutineUninterceptedOrReturn(continuation)
    }
}
