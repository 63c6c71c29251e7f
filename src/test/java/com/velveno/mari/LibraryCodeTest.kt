// FocusTargetNode, FocusStateImpl and the owner's root focus node are module-internal in compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveno.mari

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.activeChild
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.Owner
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextDelegate
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import app.run2.ActionLambda
import app.run2.BottomSheetLambda
import app.ui.timer.ComposeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowTrace

/** The library code that stands in ComposeUtils and the lambda classes, called as the app calls it. */
@RunWith(RobolectricTestRunner::class)
class LibraryCodeTest {
    /**
     * Builds a column of boxes named by their widths and finds the compose root focus node. It
     * then checks which targets each search offers, first with nothing focused and again after b
     * gains focus.
     */
    @Test
    fun focusSearchVisitsTargetsForwardAndBackward() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val request = FocusRequester()
        // Four focus targets told apart by width: a, b (holding n) and c in a column.
        activity.setContent {
            Column {
                Box(Modifier.size(10.dp).focusTarget())
                Box(Modifier.size(20.dp).focusRequester(request).focusTarget()) { Box(Modifier.size(5.dp).focusTarget()) }
                Box(Modifier.size(30.dp).focusTarget())
            }
        }
        Ui.settle()
        val d = activity.resources.displayMetrics.density
        // Keys become pixel widths through the display density. At density 2, the 10 dp box is 20
        // px, and the four keys become 20, 40, 10 and 60 with no clash. An unmatched width names
        // root.
        val names = mapOf(10 to "a", 20 to "b", 5 to "n", 30 to "c").mapKeys { Math.round(it.key * d) }
        fun name(t: FocusTargetNode) = names[t.requireLayoutCoordinates().size.width] ?: "root"
        // Assumes the last root from Ui.roots() is this activity's compose view.
        val root = ((Ui.roots().last() as Owner).focusOwner as FocusOwnerImpl).rootFocusNode
        // Runs a search from the root, naming each target offered; "!" when one was accepted.
        fun visit(stopAt: String? = null, search: (FocusTargetNode, (Any?) -> Boolean) -> Boolean): String {
            val seen = ArrayList<String>()
            // The callback records each target offered and accepts it only when its name equals
            // stopAt, which ends the search there.
            val found = search(root) { seen += name(it as FocusTargetNode); seen.last() == stopAt }
            // For example, offering a and then b with stopAt "b" gives "a,b!". With nothing
            // accepted, no "!" is added.
            return seen.joinToString(",") + if (found) "!" else ""
        }
        // Nothing focused: forward offers each top target in order (a focusable one before its
        // children); backward offers children before their parent, last first.
        assertEquals("a,b,c", visit { t, f -> ComposeUtils.forwardFocusSearch(t, f) })
        assertEquals("c,n,b,a", visit { t, f -> ComposeUtils.backwardFocusSearch(t, f) })
        assertEquals("a,b!", visit("b") { t, f -> ComposeUtils.forwardFocusSearch(t, f) })
        // hasFocusableChildInOrder offers c first here and accepts it at once.
        assertEquals("c!", visit("c") { t, f -> ComposeUtils.hasFocusableChildInOrder(t, f) })
        // Not a focused parent: the beyond-focused-child search refuses to run.
        assertThrows(IllegalStateException::class.java) { ComposeUtils.searchChildren(root, root, 1) { false } }

        // b focused: forward goes inside b, then past it; backward goes before it.
        request.requestFocus()
        // The focus request takes effect only after settling, so activeChild is read afterwards.
        Ui.settle()
        // root's active child is the focused b; n inside it is not focused.
        val b = root.activeChild!!
        assertEquals("b", name(b))
        assertEquals("n,c", visit { t, f -> ComposeUtils.forwardFocusSearch(t, f) })
        assertEquals("a", visit { t, f -> ComposeUtils.backwardFocusSearch(t, f) })
        // Direction 1 looks past b and reaches c. Direction 2 in the next line looks before b and
        // offers only a, matching the forward and backward searches.
        assertEquals("c!", visit("c") { t, f -> ComposeUtils.searchChildren(t, b, 1, f) })
        assertEquals("a", visit { t, f -> ComposeUtils.searchBeyondFocusedChild(t, b, 2, f) })
    }

    /**
     * Checks the rounding, packing, density and trace helpers against known values.
     */
    @Test
    fun smallHelpersRoundPackAndConvert() {
        // Rounding: halves up, clamped to the int range, NaN refused.
        assertEquals(listOf(3, -2, Int.MAX_VALUE, Int.MIN_VALUE), listOf(2.5, -2.5, 3e10, -3e10).map { ComposeUtils.roundToInt(it) })
        // The float version follows the same halves-up rule: 1.5f gives 2.
        assertEquals(2, ComposeUtils.roundFloatToInt(1.5f))
        assertThrows(IllegalArgumentException::class.java) { ComposeUtils.roundToInt(Double.NaN) }
        assertThrows(IllegalArgumentException::class.java) { ComposeUtils.roundFloatToInt(Float.NaN) }

        // Packing: x high, y low, a negative y must not spill into x.
        assertEquals(0x3F80000040000000L, ComposeUtils.packFloats(1f, 2f))
        // Offset (1, -2) plus size (3, 4) gives Rect(1, -2, 4, 2). If a negative y changed the
        // high half, x would come back wrong.
        assertEquals(Rect(1f, -2f, 4f, 2f), ComposeUtils.rectFromOffsetAndSize(ComposeUtils.packFloats(1f, -2f), ComposeUtils.packFloats(3f, 4f)))
        // The -1 fills the low 32 bits as 0xFFFFFFFF, while x = 1 sits alone in the high half.
        assertEquals(0x00000001FFFFFFFFL, ComposeUtils.packInts(1, -1))
        // The pair must pack exactly as DpSize does, so the two longs compare equal.
        assertEquals(DpSize(1.5.dp, (-2).dp).packedValue, ComposeUtils.packDensityPair(1.5f, -2f))

        // Density follows the configuration; large font scales grow large text less than linearly.
        val app = RuntimeEnvironment.getApplication()
        // With font scale 2, small text scales linearly (10 sp becomes 20 dp), while 100 sp stays
        // under 200 dp.
        RuntimeEnvironment.setFontScale(2f)
        with(ComposeUtils.createDensity(app)) {
            assertEquals(app.resources.displayMetrics.density, density)
            assertEquals(2f, fontScale)
            assertEquals(20f, 10.sp.toDp().value, 0.01f)
            assertTrue(100.sp.toDp().value < 200f)
        }
        // Restores the default scale so later tests see font scale 1.
        RuntimeEnvironment.setFontScale(1f)

        // ShadowTrace's enabled flag is what isTraceEnabled reports, checked both ways.
        ShadowTrace.setEnabled(true)
        assertTrue(ComposeUtils.isTraceEnabled())
        ShadowTrace.setEnabled(false)
        assertFalse(ComposeUtils.isTraceEnabled())
    }

    /**
     * Covers text joining, radix checks, string truncation, bundle reads, view tags, MIME types
     * and two lambda classes.
     */
    @Test
    fun smallHelpersTextBundleViewAndMime() {
        // Elements join through their string forms, null included, with no prefix or suffix. An
        // empty list gives "".
        assertEquals("a, b, 3, null", ComposeUtils.joinToString(", ", listOf("a", 'b', 3, null)))
        assertEquals("", ComposeUtils.joinToString(", ", emptyList<Any>()))
        ComposeUtils.checkRadix(2)
        ComposeUtils.checkRadix(36)
        for (bad in listOf(1, 37)) {
            val e = assertThrows(IllegalArgumentException::class.java) { ComposeUtils.checkRadix(bad) }
            // Both ends outside 2..36 throw with the same message.
            assertEquals("radix $bad was not in valid range 2..36", e.message)
        }
        // 5121 characters are cut to 5120. A string of exactly 5120 comes back as the same
        // instance, and null stays null.
        val long = "x".repeat(5121)
        assertEquals(5120, ComposeUtils.truncateString(long).length)
        val exact = long.drop(1)
        assertSame(exact, ComposeUtils.truncateString(exact))
        assertNull(ComposeUtils.truncateString(null))
        assertTrue(ComposeUtils.getEmojiConsistencySet().all { it is IntArray })

        val result = ActivityResult(Activity.RESULT_OK, null)
        // A Bundle stored under the key gives null, as does an absent key. Only the ActivityResult
        // is returned.
        val bundle = Bundle().apply { putParcelable("r", result); putParcelable("wrong", Bundle()) }
        assertEquals(Activity.RESULT_OK, (ComposeUtils.getParcelableCompat("r", bundle) as ActivityResult).resultCode)
        assertNull(ComposeUtils.getParcelableCompat("wrong", bundle))
        assertNull(ComposeUtils.getParcelableCompat("none", bundle))

        val app = RuntimeEnvironment.getApplication()
        val view = View(app)
        // The tag holder is kept per view. The same view returns the same object, and a new view
        // gets its own.
        val holder = ComposeUtils.getOrCreateViewTag(view)
        assertSame(holder, ComposeUtils.getOrCreateViewTag(view))
        assertTrue(holder !== ComposeUtils.getOrCreateViewTag(View(app)))

        assertEquals("image/*", ComposeUtils.getMimeType(PickVisualMedia.ImageOnly))
        assertNull(ComposeUtils.getMimeType(PickVisualMedia.ImageAndVideo))

        // ActionLambda: mode 0 hands the index on; other modes find the line of an offset.
        var got = -1
        // Mode 0 passes its first argument, 3, to the callback.
        ActionLambda(3, 0, { i: Int -> got = i }).invoke()
        assertEquals(3, got)
        // Offset 6 falls on the third line of "ab\ncd\nef", whose lines start at offsets 0, 3 and
        // 6, so the result is line index 2.
        val layout = TextMeasurer(createFontFamilyResolver(app), Density(1f), LayoutDirection.Ltr).measure(AnnotatedString("ab\ncd\nef"))
        assertEquals(2, ActionLambda(6, 1, SelectableInfo(1L, 0, 0, 0, 0, layout)).invoke())

        // BottomSheetLambda variant 2, the text-field cursor: drawn only in a focused field with a
        // collapsed selection and a visible brush.
        val cursors = ArrayList<Modifier>()
        // Variant 2 is invoked inside a real composition, because it reads the composer and the
        // recompose scope.
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        host.setContent {
            val delegate = TextDelegate(AnnotatedString("ab"), TextStyle.Default, density = LocalDensity.current,
                fontFamilyResolver = LocalFontFamilyResolver.current)
            val field = LegacyTextFieldState(delegate, currentRecomposeScope, null)
            // The three cases are unfocused with black, focused with black, and focused with an
            // unspecified colour. Only the middle one should add a cursor.
            for ((focus, color) in listOf(false to Color.Black, true to Color.Black, true to Color.Unspecified)) {
                field.hasFocus = focus
                cursors += BottomSheetLambda(SolidColor(color), field, TextFieldValue("ab"), OffsetMapping.Identity, 2)
                    .invoke(Modifier, currentComposer, 0) as Modifier
            }
        }
        // The first composition is synchronous; disposing it before the looper runs keeps the
        // endless cursor blink from starting.
        (host.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView).disposeComposition()
        // true means the bare Modifier came back, so no cursor was added. Only the focused black
        // case returns something else.
        assertEquals(listOf(true, false, true), cursors.take(3).map { it == Modifier })
    }
}
