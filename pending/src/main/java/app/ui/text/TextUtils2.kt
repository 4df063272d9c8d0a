/*
 * A grab-bag of static helpers: two composable functions that draw a menu, small numeric and
 * bit-packing routines, text and character tests, and Android helpers for resources, content URIs,
 * bundles and pointer input. The helpers keep no state of their own. The only state they touch
 * belongs to the composer, context, bundle or pointer scope passed in. The two composables are
 * linked: menuArea emits a box, runs its content, then calls menu, remapping its own change bits
 * into menu's layout. Each composable records a restart object only after its body has run or been
 * skipped.
 */
package app.ui.text

import A.InlineSteps
import A.m0_2
import M0.C_2
import M0.UnitsAndSaveable
import M0.c_2
import M0.p_2
import M0.ShadowAndBorder
import M0.t_2
import O.X_2
import O.q0_2
import O.u0_2
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import h0.Q_2
import p.W_2
import java.io.FileInputStream
import java.io.IOException
import java.io.Serializable
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Collections
import kotlin.coroutines.coroutineContext

/**
 * Subclasses supply the three abstract methods. Every helper sits in the companion object and is
 * marked JvmStatic, so none of them needs an instance.
 */
abstract class TextUtils2 {
    abstract fun parseResult(intent: Intent?, resultCode: Int): Any?
    abstract fun getSynchronousResult(context: Context?, input: String?): m0_2?
    abstract fun createIntent(context: Context?, input: String?): Intent?

    companion object {
        const val encodedVersion: Int = 66305

        @JvmStatic
        fun emojiConsistencySet(): Set<*> {
            // Looked up by reflection, so a platform without this class or method lands in the
            // catch and yields an empty set rather than failing.
            return try {
                val invoke: Any? = Class.forName("android.text.EmojiConsistency")
                    .getMethod("getEmojiConsistencySet")
                    .invoke(null)
                if (invoke == null) {
                    return Collections.emptySet<Any>()
                }
                // A non-Set result throws ClassCastException here, and the catch below turns that
                // into an empty set too.
                val checkNotNull: Set<*> = invoke as Set<*>
                // The set is returned only if every element is an IntArray; a single element of
                // another type discards the whole set.
                for (next in checkNotNull) {
                    if (next !is IntArray) {
                        return Collections.emptySet<Any>()
                    }
                }
                checkNotNull
            } catch (th: Throwable) {
                Collections.emptySet<Any>()
            }
        }

        @JvmStatic
        fun menuArea(
            state: o.m_2,
            onDismiss: O2.a_2,
            menuItems: O2.c_2,
            modifier: a0.o_2?,
            enabled: Boolean,
            content: W.a_2,
            composer: O.m_2,
            changed: Int,
            defaults: Int
        ) {
            // menuArea's changed bits come in three-bit groups: state at 0x6, onDismiss at 0x30,
            // menuItems at 0x180, modifier at 0xc00, enabled at 0x6000 and content at 0x30000. A
            // group left at zero by the caller is filled in here from a composer comparison.
            val q = composer as O.ComposerEnds
            q.octavo(-84584070)
            // With changed = 0 and coffer(state) true, dirty becomes 4; if coffer returns false,
            // dirty becomes 2.
            var dirty: Int = if ((changed and 6) == 0) {
                (if (q.coffer(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (q.claspine(onDismiss)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (q.claspine(menuItems)) 256 else 128)
            }
            // The modifier group 0xc00 is always set, so the modifier is never compared by the
            // composer.
            var dirtyAll = dirty or 0xc00
            val enabledDefault = defaults and 0x10
            if (enabledDefault != 0) {
                // When bit 0x10 of defaults is set, the caller omitted enabled, so its group is
                // marked with the fixed 0x6c00 instead of being compared.
                dirtyAll = dirty or 0x6c00
            } else if ((changed and 0x6000) == 0) {
                dirtyAll = dirtyAll or (if (q.drawerine(enabled)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirtyAll = dirtyAll or (if (q.claspine(content)) 131072 else 65536)
            }
            var isEnabled = enabled
            val usedModifier: a0.o_2?
            if ((0x12493 and dirtyAll) == 74898 && q.bezel()) {
                q.fern()
                usedModifier = modifier
            } else {
                val empty = Modifier
                if (enabledDefault != 0) {
                    isEnabled = true
                }
                // Only when enabled does the box get the extra wrapping built from state;
                // otherwise the bare Modifier is used.
                val boxModifier: a0.o_2 =
                    if (isEnabled) s0.t_2.casketine(empty, o.f_2.casketine, o.d_2(state, null)) else empty
                val measurePolicy: w0.H = s.BoxBridge.maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
                val hash = q.fern
                val locals: q0_2 = q.olive()
                val materialized: a0.o_2 = a0.MaterializeBridge.materialize(q, boxModifier)
                val factory: y0.i_2 = y0.ComposeUiNodeCompanion.Constructor
                // The node is created with forge when pearline is true and reused through sage
                // otherwise; the setters below must follow this step and come before any child is
                // emitted.
                q.tome()
                if (q.pearline) {
                    q.forge(factory)
                } else {
                    q.sage()
                }
                O.RuntimeBridge.set(q, y0.ComposeUiNodeCompanion.SetMeasurePolicy, measurePolicy)
                O.RuntimeBridge.set(q, y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals, locals)
                val setHash: y0.h_2 = y0.ComposeUiNodeCompanion.SetCompositeKeyHash
                // The key hash is written when a node is new, or when the stored value differs
                // from the current one.
                if (q.pearline || q.garnetine() != hash) {
                    InlineSteps.setCompositeKeyHash(hash, q, hash, setHash)
                }
                O.RuntimeBridge.set(q, y0.ComposeUiNodeCompanion.SetModifier, materialized)
                // Shifting right by 15 moves content's group to bits 1–3. For example, 131072 (bit
                // 17) becomes 4.
                content.invoke(q, (dirtyAll shr 15) and 0xe)
                // The mask 0x7e passes the state and onDismiss groups as they are. Shifting left
                // by 3 moves the menuItems group into menu's 0xc00 slot, so 256 becomes 2048. That
                // matches menu's own 2048-or-1024 encoding.
                menu(state, onDismiss, null, menuItems, q, (dirtyAll and 0x7e) or ((dirtyAll shl 3) and 0x1c00))
                q.onyx(true)
                usedModifier = empty
            }
            val scope: u0_2? = q.grace()
            if (scope != null) {
                // The stored object gets the original changed and defaults, not the computed bits,
                // plus the modifier actually used and the resolved enabled flag.
                scope.brocadeine = l.s_2(state, onDismiss, menuItems, usedModifier, isEnabled, content, changed, defaults)
            }
        }

        // Puts the value into the upper 32 bits, leaving the lower half zero.
        @JvmStatic
        fun packUpper(position: Int): Long {
            return (position.toLong() shl 32) or (0L and 0xffffffffL)
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            // Accepted radixes are 2 through 36 inclusive; 1 and 37 both throw.
            if (2 > radix || radix >= 37) {
                throw IllegalArgumentException(
                    InlineSteps.garnet(radix, "radix ", " was not in valid range ")
                        .append(T2.d_2(2, 36, 1)).toString()
                )
            }
        }

        @JvmStatic
        fun fiveBits(value: Int, shift: Int): Int = (value shr shift) and 0x1f

        @JvmStatic
        fun densityOf(context: Context): T0.d_2 {
            val fontScale = context.resources.configuration.fontScale
            // When U0.b_2.casketine returns null for the font scale, the result falls back to a
            // T0.l_2 built from the same scale.
            return T0.d_2(
                context.resources.displayMetrics.density,
                fontScale,
                U0.b_2.casketine(fontScale) ?: T0.l_2(fontScale)
            )
        }

        @JvmStatic
        fun titleWeight(): FontWeight = FontWeight.SemiBold

        @JvmStatic
        fun mapUri(context: Context, input: Uri): MappedByteBuffer? {
            val contentResolver: ContentResolver = context.contentResolver
            try {
                // Opened read-only; a null descriptor returns null before any stream is made.
                val description: ParcelFileDescriptor =
                    contentResolver.openFileDescriptor(input, "r", null) ?: return null
                return description.use {
                    // The nested use calls close the stream and then the descriptor. A mapped
                    // buffer stays valid after its channel is closed, so the returned buffer is
                    // still readable.
                    FileInputStream(description.fileDescriptor).use { stream ->
                        val channel: FileChannel = stream.channel
                        val size = channel.size()
                        // The whole file is mapped, from offset 0 to the size the channel reports
                        // at that moment.
                        channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
                    }
                }
            } catch (unused: IOException) {
                return null
            }
        }

        // Waits until no pointer of the current event is pressed any more.
        @JvmStatic
        suspend fun awaitAllReleased(scope: s0.x_2) {
            // The first check uses the changes already held by the scope, so an empty list or one
            // with no pressed entry returns without suspending.
            var changes = scope.claspine.villa.casketine as List<*>
            while (true) {
                val size = changes.size
                var pressed = false
                var index = 0
                while (index < size) {
                    if ((changes[index] as s0.p_2).brocadeine) {
                        pressed = true
                        break
                    }
                    index++
                }
                if (!pressed) {
                    return
                }
                // Suspends for the next event in the Final pass and checks its changes again. The
                // loop only ends once a whole event has no pressed entry.
                changes = (scope.brocadeine(s0.h_2.Final) as s0.g_2).casketine as List<*>
            }
        }

        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            // The mask matters because toLong sign-extends. For second = -1f the raw bits are
            // negative, and without the mask the upper 32 bits meant for first would be
            // overwritten with ones.
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun packFloatPair(start: Float, end: Float): Long {
            val high = start.toRawBits().toLong()
            return (end.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun lineBreakToString(value: Int): String {
            val builder = StringBuilder("LineBreak(strategy=")
            val strategy = value and 0xff
            var wordBreakName = "Invalid"
            val withStrategy = builder.append(
                if (K0.ScrollAndAnimatedContent.oliveine(strategy, 1)) "Strategy.Simple"
                else if (K0.ScrollAndAnimatedContent.oliveine(strategy, 2)) "Strategy.HighQuality"
                else if (K0.ScrollAndAnimatedContent.oliveine(strategy, 3)) "Strategy.Balanced"
                else if (K0.ScrollAndAnimatedContent.oliveine(strategy, 0)) "Strategy.Unspecified"
                else "Invalid"
            ).append(", strictness=")
            val strictness = (value shr 8) and 0xff
            val withStrictness = withStrategy.append(
                if (UnitsAndSaveable.onyx(strictness, 1)) "Strictness.None"
                else if (UnitsAndSaveable.onyx(strictness, 2)) "Strictness.Loose"
                else if (UnitsAndSaveable.onyx(strictness, 3)) "Strictness.Normal"
                else if (UnitsAndSaveable.onyx(strictness, 4)) "Strictness.Strict"
                else if (UnitsAndSaveable.onyx(strictness, 0)) "Strictness.Unspecified"
                else "Invalid"
            ).append(", wordBreak=")
            val wordBreak = (value shr 16) and 0xff
            // Only 0, 1 and 2 have names here. For example, value 0x20000 gives word break 2,
            // "WordBreak.Phrase", while any value above 2 keeps "Invalid".
            if (wordBreak == 1) {
                wordBreakName = "WordBreak.None"
            } else if (wordBreak == 2) {
                wordBreakName = "WordBreak.Phrase"
            } else if (wordBreak == 0) {
                wordBreakName = "WordBreak.Unspecified"
            }
            return withStrictness.append(wordBreakName).append(')').toString()
        }

        @JvmStatic
        fun asLongArray(value: Serializable?): LongArray? {
            return when (value) {
                is IntArray -> LongArray(value.size) { index -> value[index].toLong() }
                is LongArray -> value
                else -> null
            }
        }

        @JvmStatic
        fun sizeCenter(size: Long): Long {
            // One packed sentinel value is rejected by throwing through throwUnspecifiedSize
            // before any halving is done.
            if (size == 9205357640488583168L) {
                throwUnspecifiedSize()
            }
            // The upper and lower 32 bits are each read back as a float and halved. For example,
            // halves holding 100f and 40f become 50f and 20f before being passed to
            // ShadowAndBorder.claspine.
            return ShadowAndBorder.claspine(
                Float.fromBits((size shr 32).toInt()) / 2.0f,
                Float.fromBits((size and 0xffffffffL).toInt()) / 2.0f
            )
        }

        @JvmStatic
        fun clipWith(modifier: a0.o_2, shape: Q_2): a0.o_2 {
            // The same call as clipped, except that this one passes the given shape and a
            // different final argument.
            return androidx.compose.ui.graphics.a_2.honor(modifier, 0.0f, 0.0f, shape, true, 124927)
        }

        @JvmStatic
        fun checkScrollConstraints(constraints: Long, orientation: p.X_2) {
            // Only the axis being scrolled is checked: drawerine for Vertical, claspine for any
            // other orientation. The call throws only when that value equals Int.MAX_VALUE.
            if (orientation == p.X_2.Vertical) {
                if (T0.a_2.drawerine(constraints) == Int.MAX_VALUE) {
                    throw IllegalStateException("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
                }
            } else if (T0.a_2.claspine(constraints) == Int.MAX_VALUE) {
                throw IllegalStateException("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
            }
        }

        // Shifts a range so that it stays consistent after the deleted range was removed.
        @JvmStatic
        fun adjustRange(range: Long, deleted: Long): Long {
            // start and end hold the range's values as read through bandine and brocadeine; the
            // same accessors are applied to deleted.
            var start = H0.J.bandine(range)
            var end = H0.J.brocadeine(range)
            // This test is true when the two spans overlap. The nested branches then handle three
            // cases: range fully inside deleted, deleted fully inside range, and partial overlap.
            if (H0.J.bandine(deleted) < H0.J.brocadeine(range) && H0.J.bandine(range) < H0.J.brocadeine(deleted)) {
                if (H0.J.bandine(deleted) <= H0.J.bandine(range) && H0.J.brocadeine(range) <= H0.J.brocadeine(deleted)) {
                    start = H0.J.bandine(deleted)
                    // A range swallowed by the deletion collapses to the empty span at deleted's
                    // start.
                    end = start
                } else if (H0.J.bandine(range) <= H0.J.bandine(deleted) && H0.J.brocadeine(deleted) <= H0.J.brocadeine(range)) {
                    // When the deletion lies inside the range, only the end moves, by
                    // arbor(deleted).
                    end -= H0.J.arbor(deleted)
                } else {
                    val deletedStart = H0.J.bandine(deleted)
                    if (start >= H0.J.brocadeine(deleted) || deletedStart > start) {
                        end = H0.J.bandine(deleted)
                    } else {
                        start = H0.J.bandine(deleted)
                        end -= H0.J.arbor(deleted)
                    }
                }
            } else if (end > H0.J.bandine(deleted)) {
                start -= H0.J.arbor(deleted)
                end -= H0.J.arbor(deleted)
            }
            return a.a_2.casketine(start, end)
        }

        @JvmStatic
        fun isSame(first: Int, second: Int): Boolean = first == second

        @JvmStatic
        fun isEqual(offset1: Int, offset2: Int): Boolean = offset1 == offset2

        @JvmStatic
        fun menu(
            state: o.m_2,
            onDismiss: O2.a_2,
            modifier: a0.o_2?,
            menuItems: O2.c_2,
            composer: O.m_2,
            changed: Int
        ) {
            // menu uses groups at 0x6 for state, 0x30 for onDismiss, 0x180 for modifier and 0xc00
            // for menuItems. The modifier group is always set, so the modifier is never compared.
            val q = composer as O.ComposerEnds
            q.octavo(645832757)
            val dirty: Int = if ((changed and 6) == 0) {
                (if (q.coffer(state)) 4 else 2) or changed
            } else {
                changed
            }
            var dirtyAll = (if ((changed and 0x30) == 0) dirty or (if (q.claspine(onDismiss)) 32 else 16) else dirty) or 0x180
            if ((changed and 0xc00) == 0) {
                dirtyAll = dirtyAll or (if (q.claspine(menuItems)) 2048 else 1024)
            }
            val usedModifier: a0.o_2?
            if ((dirtyAll and 0x493) == 1170 && q.bezel()) {
                q.fern()
                usedModifier = modifier
            } else {
                val menuModifier: a0.o_2 = Modifier
                usedModifier = menuModifier
                val status = state.casketine.value as o.l_2
                // When the status is not an o.k_2, nothing is emitted. The restart object is
                // stored with a final argument of 0 and the function returns early.
                if (status !is o.k_2) {
                    val scope: u0_2? = q.grace()
                    if (scope != null) {
                        scope.brocadeine = o.a_2(state, onDismiss, usedModifier, menuItems, changed, 0)
                    }
                    return
                }
                val changedStatus = q.coffer(status)
                var positioner = q.garnetine()
                // The positioner is rebuilt and stored with orchard when the status changed or
                // nothing was stored yet (Composer.Empty); otherwise the stored one is reused.
                if (changedStatus || positioner === Composer.Empty) {
                    positioner = o.g_2(ShadowAndBorder.herald(status.casketine))
                    q.orchard(positioner)
                }
                // The mask 0x1ff0 drops the state group and forwards the onDismiss, modifier and
                // menuItems groups, plus bit 0x1000.
                o.o_2.arbor(positioner as o.g_2, onDismiss, menuModifier, menuItems, q, dirtyAll and 0x1ff0)
            }
            val scope: u0_2? = q.grace()
            if (scope != null) {
                scope.brocadeine = o.a_2(state, onDismiss, usedModifier, menuItems, changed, 1)
            }
        }

        @JvmStatic
        fun matches(offset1: Int, offset2: Int): Boolean = offset1 == offset2

        @JvmStatic
        fun throwUnspecifiedSize(): Nothing {
            throw IllegalStateException("Size is unspecified")
        }

        @JvmStatic
        fun clipped(modifier: a0.o_2): a0.o_2 {
            return androidx.compose.ui.graphics.a_2.honor(modifier, 0.0f, 0.0f, null, true, 126975)
        }

        // Cube root: bit-level first guess refined by two Newton steps.
        @JvmStatic
        fun fastCbrt(f: Float): Float {
            // The raw bits are masked before the division by 3, so the sign extension from toLong
            // does not reach the quotient.
            val estimate = Float.fromBits(((f.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
            // Each step applies y − (y − f/y²)/3, which is Newton's update for y³ = f, so a close
            // first guess needs only two passes.
            val refined = estimate - (estimate - f / (estimate * estimate)) * 0.33333334f
            return refined - (refined - f / (refined * refined)) * 0.33333334f
        }

        @JvmStatic
        fun createFontResolver(context: Context): p_2 {
            val loader = E1.k_2(context, 1)
            // Below API 31 the weight adjustment is always 0.
            val adjustment = if (Build.VERSION.SDK_INT >= 31) C_2.casketine.casketine(context) else 0
            val weightAdjustment = c_2(adjustment)
            return p_2(loader, weightAdjustment)
        }

        @JvmStatic
        fun parcelableResult(bundle: Bundle, key: String): Any? {
            // From API 34 the lookup is delegated. Earlier versions use the untyped getParcelable
            // and filter by class afterwards.
            if (Build.VERSION.SDK_INT >= 34) {
                return b.h_2.honor(bundle, key)
            }
            val type = e.a_2::class.java
            val parcelable: Parcelable? = bundle.getParcelable<Parcelable>(key)
            // A missing key gives null, because isInstance(null) is false. A value of another
            // Parcelable type also gives null.
            return if (!type.isInstance(parcelable)) null else parcelable
        }

        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float {
            // Values outside 0..1 extrapolate. For example, start 10, stop 20 and fraction 0.25
            // give 0.75·10 + 0.25·20 = 12.5.
            return ((1 - fraction) * start) + (stop * fraction)
        }

        @JvmStatic
        fun throwIllegalArgument(message: String) {
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun strongWeight(): FontWeight = FontWeight.Bold

        // isSpaceChar adds no-break spaces such as U+00A0, which isWhitespace rejects, so both
        // count as whitespace here.
        @JvmStatic
        fun isWhitespaceChar(c: Char): Boolean = Character.isWhitespace(c) || Character.isSpaceChar(c)

        @JvmStatic
        fun charEquals(substring: Char, char1: Char, ignoreCase: Boolean): Boolean {
            if (substring == char1) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val upper = Character.toUpperCase(substring)
            val upper1 = Character.toUpperCase(char1)
            // The lowercase comparison after the uppercase one catches character pairs whose
            // uppercase forms differ but whose lowercase forms coincide.
            return upper == upper1 || Character.toLowerCase(upper) == Character.toLowerCase(upper1)
        }

        @JvmStatic
        fun convertUnit(value: Long, sourceUnit: X2.c_2, targetUnit: X2.c_2): Long {
            // The target's converter is called and the source's converter is passed as the
            // argument. Swapping them would convert in the opposite direction.
            return targetUnit.brocadeine.convert(value, sourceUnit.brocadeine)
        }

        @JvmStatic
        suspend fun withPointerScope(scope: s0.z_2, block: O2.e_2) {
            // The caller's own coroutine context is captured and handed over with block, so the
            // work passed to faith carries that context.
            val context = coroutineContext
            scope.faith(W_2(context, block, null))
        }
    }
}
