/*
 * Backs many unrelated jobs with one class: each constructor picks an integer kind and an untyped
 * delegate, and most methods cast delegate to the one type they need. Depending on that delegate,
 * the object maps keyboard shortcuts, drives mouse selection in a text field, keeps a max-heap of
 * ints or a key-to-scopes map, and finishes an App Set ID request over a binder. It can also
 * transform a drawing host, show or hide the soft keyboard, or resolve a text color. Callers must
 * only call the methods that match the constructor they used, because a mismatched delegate fails
 * with ClassCastException at the cast.
 */
package app.scroll

import activity.MenuInvalidator
import android.os.Build
import android.os.Parcel
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.platform.ImmutableBool
import androidx.emoji2.text.EmojiCompat
import appset.AppSetIdClient
import appsetservice.AppSetServiceClient
import appsetservice.AppSetServiceProxy
import binder.ParcelHelper
import binder.ProxyBase
import callbacks.CallbackDispatcher
import callbacks.RemoteInvocation
import collection.FlatHashMap
import collection.FlatHashSet
import collection.FlatHashing
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import emojistate.EmojiInitCallback
import extras.ExtrasBundle
import flow.ValueCollector
import flow.ValueFlow
import geometry.OffsetMath
import geometry.SizeMath
import graphics.DrawParams
import host.SharedHost
import insets.ControllerImpl
import java.util.Arrays
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.locks.ReadWriteLock
import keys.KeyValues
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.internal.SafeCollector
import material.ColorNode
import material.ColorOverride
import material.ColorSpec
import material.ContentColorLocals
import material.TextColorLocals
import node.NodeUtils
import params.RequestParams
import pool.ObjectPool
import posting.ViewRunnable
import runnables.ClientRunnable
import runtime.RuntimeUtils
import runtime.StatePolicies
import runtime.ValueState
import source.SourceProvider
import tasks.TaskContinuation
import tasks.TaskSource
import tasks.TaskState
import text.TextRangeUtils
import util.PackedValues
import wrap.WrapMode
import wrap.Wrapper

class TextInputController : KeyCommandMapper, MouseSelectionObserver, RemoteInvocation, ValueFlow, TaskContinuation {

    /**
     * Set by every constructor; in this class only color() reads it, where 4 selects the ColorNode
     * path.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the backing object for whichever role the constructor chose; it stays null after the
     * (Int, Char) constructor.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * The Char is not stored; it only separates this overload from the (Int, Any?) one, and
     * delegate stays null.
     */
    constructor(kind: Int, c: Char) {
        this.kind = kind
    }

    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Kind 29: the SourceProvider is kept inside a Wrapper built with WrapMode.DEFAULT.
     */
    constructor(fulfillment: SourceProvider) {
        this.kind = 29
        this.delegate = Wrapper(WrapMode.DEFAULT, fulfillment)
    }

    /**
     * On API 30 and later the delegate is a ControllerImpl with hostView set; earlier versions
     * nest a kind-23 TextInputController whose delegate is the View, which is what hideSoftInput
     * and showSoftInput cast to.
     */
    constructor(view: View) {
        this.kind = 24
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = ControllerImpl(23, view)
            controller.hostView = view
            this.delegate = controller
        } else {
            this.delegate = TextInputController(23, view)
        }
    }

    /**
     * Kind 15: inset, scale, rotate and translate all cast this SharedHost and work on its
     * transform.
     */
    constructor(store: TextInputController, factory: androidx.lifecycle.b0_2, extras: ExtrasBundle) {
        this.kind = 15
        this.delegate = SharedHost(store, factory, extras)
    }

    /**
     * The invalidator is not kept; the delegate starts as an empty CopyOnWriteArrayList.
     */
    constructor(invalidator: MenuInvalidator) {
        this.kind = 22
        this.delegate = CopyOnWriteArrayList<Any?>()
        HashMap<Any?, Any?>()
    }

    /**
     * Kind 18: collect() runs this block each time the flow is collected.
     */
    constructor(block: suspend (ValueCollector) -> Unit) {
        this.kind = 18
        this.delegate = block
    }

    constructor(i: Int) {
        this.kind = 3
        this.delegate = ObjectPool(i)
    }

    /**
     * The Byte is unused; kind alone picks the container: 10 gives a SparseArray with capacity 10,
     * 11 a FlatHashMap for add/remove/removeScope, 16 a LinkedHashMap, 26 DrawParams, and any
     * other value an ArrayList, which insert and takeMax use as a heap.
     */
    constructor(b: Byte, kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> delegate = SparseArray<Any?>(10)
            11 -> {
                FlatHashing.emptyGroup
                delegate = FlatHashMap()
            }
            16 -> delegate = LinkedHashMap<Any?, Any?>()
            26 -> delegate = DrawParams()
            else -> delegate = ArrayList<Any?>()
        }
    }

    /**
     * Does nothing, so the selection stays where the last drag left it.
     */
    override fun onSelectionEnd() {}

    /**
     * Tries only one modifier branch, in priority order: Ctrl+Shift, then Ctrl alone, then Shift
     * alone, then Alt alone. Keys that the chosen branch does not list go to the base mapper. For
     * example, Ctrl+Left gives 4 and Ctrl+Shift+Left gives 35. Shift+Alt+Backspace enters the
     * Shift branch, finds no match there and falls back to the base mapper instead of giving 24.
     */
    override fun map(event: KeyEvent): Int {
        val shiftPressed = event.isShiftPressed
        var i = 0
        if (shiftPressed && event.isCtrlPressed) {
            // The key code is packed into the key value form that KeyValues compares with
            // KeyConstants.
            val key = PackedValues.key(event.keyCode)
            if (KeyValues.matches(key, KeyConstants.directionLeft)) {
                i = 35
            } else if (KeyValues.matches(key, KeyConstants.directionRight)) {
                i = 36
            } else if (KeyValues.matches(key, KeyConstants.directionUp)) {
                i = 38
            } else if (KeyValues.matches(key, KeyConstants.directionDown)) {
                i = 37
            }
        } else if (event.isCtrlPressed) {
            val key = PackedValues.key(event.keyCode)
            if (KeyValues.matches(key, KeyConstants.directionLeft)) {
                i = 4
            } else if (KeyValues.matches(key, KeyConstants.directionRight)) {
                i = 3
            } else if (KeyValues.matches(key, KeyConstants.directionUp)) {
                i = 6
            } else if (KeyValues.matches(key, KeyConstants.directionDown)) {
                i = 5
            } else if (KeyValues.matches(key, KeyConstants.keyH)) {
                i = 20
            } else if (KeyValues.matches(key, KeyConstants.delete)) {
                i = 23
            } else if (KeyValues.matches(key, KeyConstants.backspace)) {
                i = 22
            } else if (KeyValues.matches(key, KeyConstants.backslash)) {
                i = 43
            }
        } else if (event.isShiftPressed) {
            val key = PackedValues.key(event.keyCode)
            if (KeyValues.matches(key, KeyConstants.moveHome)) {
                i = 41
            } else if (KeyValues.matches(key, KeyConstants.moveEnd)) {
                i = 42
            }
        } else if (event.isAltPressed) {
            val key = PackedValues.key(event.keyCode)
            if (KeyValues.matches(key, KeyConstants.backspace)) {
                i = 24
            } else if (KeyValues.matches(key, KeyConstants.delete)) {
                i = 25
            }
        }
        // 0 means no shortcut matched here; the base mapping decides
        return if (i == 0) (delegate as BaseKeyMapper).map(event) else i
    }

    /**
     * If EmojiCompat's loadState() is already 1, this returns a constant true state. Otherwise it
     * returns a mutable state that starts false and registers an EmojiInitCallback that holds that
     * state. When the internal state is neither 1 nor 2, the callback is queued in initCallbacks.
     * Otherwise it is posted straight to the main handler with the current state. The check and
     * the registration happen while the write lock of initLock is held.
     */
    fun readableState(): ValueState {
        val emojiSupport = EmojiCompat.get()
        val state: ValueState
        if (emojiSupport.loadState() == 1) {
            state = ImmutableBool(true)
        } else {
            val mutableState = RuntimeUtils.mutableValueState(java.lang.Boolean.FALSE, StatePolicies.structural)
            val callback = EmojiInitCallback(mutableState, this)
            (emojiSupport.initLock as ReadWriteLock).writeLock().lock()
            try {
                // Checked again under the lock; the loadState() read above was made without it.
                if (emojiSupport.state != 1 && emojiSupport.state != 2) {
                    emojiSupport.initCallbacks.add(callback)
                } else {
                    val handler = emojiSupport.mainHandler
                    val loadState = emojiSupport.state
                    val list: List<EmojiInitCallback> = Arrays.asList(callback)
                    handler.post(CallbackDispatcher(list, loadState, null))
                }
            } finally {
                (emojiSupport.initLock as ReadWriteLock).writeLock().unlock()
            }
            // The caller gets the false state at once; only the callback can later change it.
            state = mutableState
        }
        return state
    }

    /**
     * Returns false, so the gesture is not consumed, when the manager is disabled, the text is
     * empty, or no layout result exists yet. Otherwise it requests focus, stores the down position
     * as the drag origin, clears previousRawDragOffset to -1, enters selection mode and starts the
     * selection with isStartOfSelection = true.
     */
    override fun onSelectionStart(downPosition: Long, adjustment: SelectionAdjustment): Boolean {
        val manager = delegate as TextFieldSelectionManager
        if (manager.enabled() && manager.currentValue().content.text.length != 0) {
            val state = manager.state
            if (state != null && state.layoutResult() != null) {
                val focusRequester = manager.focusRequester
                focusRequester?.requestFocus()
                manager.dragBeginPosition = downPosition
                manager.previousRawDragOffset = -1
                manager.enterSelectionMode(true)
                updateSelection(manager.currentValue(), manager.dragBeginPosition, true, adjustment)
                return true
            }
        }
        return false
    }

    /**
     * Uses the same guards as onSelectionStart but leaves dragBeginPosition alone and passes
     * isStartOfSelection = false, so the drag extends the selection instead of restarting it.
     */
    override fun onSelectionDrag(dragPosition: Long, adjustment: SelectionAdjustment): Boolean {
        val manager = delegate as TextFieldSelectionManager
        if (manager.enabled() && manager.currentValue().content.text.length != 0) {
            val state = manager.state
            if (state != null && state.layoutResult() != null) {
                updateSelection(manager.currentValue(), dragPosition, false, adjustment)
                return true
            }
        }
        return false
    }

    // Max-heap insert; values equal to the first or last entry are skipped
    fun insert(i: Int) {
        val mutableList = delegate as MutableList<Int>
        // Only the root and the last slot are checked, so a value equal to some middle entry is
        // still added. For [9,5,7], inserting 5 adds a second 5.
        if (!mutableList.isEmpty() && (mutableList[0] == i || mutableList[mutableList.size - 1] == i)) {
            return
        }
        // Sift-up: the new value's slot moves toward the root while the value is larger than the
        // parent at ((s+1)>>>1)-1. Example: inserting 8 into [9,5,7] moves 5 down to index 3,
        // stops below 9 and gives [9,8,7,5].
        var size = mutableList.size
        mutableList.add(i)
        while (size > 0) {
            val parent = ((size + 1) ushr 1) - 1
            val parentValue = mutableList[parent]
            if (i <= parentValue) {
                break
            }
            mutableList[size] = parentValue
            size = parent
        }
        mutableList[size] = i
    }

    /**
     * Writes the interface token, then a 0 for absent RequestParams or a 1 followed by the
     * parcelled params, and sends transaction code 1 with flag 1, IBinder.FLAG_ONEWAY, so no reply
     * parcel is needed.
     */
    override fun accept(o1: Any?, o2: Any?) {
        val client: com.google.android.gms.common.internal.a_2 = o1 as AppSetServiceClient
        val source = o2 as TaskSource
        val proxy: ProxyBase = client.garnet() as AppSetServiceProxy
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.descriptor)
        ParcelHelper.marker
        val params = delegate as RequestParams?
        if (params == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            params.writeToParcel(parcel, 0)
        }
        // The parcel is recycled even if transact throws. In that case setResult is not reached
        // and the task is left unset.
        try {
            proxy.remote.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        source.setResult(null)
    }

    /**
     * Emissions from the stored block go through SafeCollector, which checks that they happen in
     * the collecting coroutine's context. releaseIntercepted runs in finally, so it also runs when
     * the block fails or is cancelled.
     */
    override suspend fun collect(collector: ValueCollector) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            (delegate as suspend (ValueCollector) -> Unit).invoke(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    /**
     * For every occupied slot of the FlatHashMap, removes scope. A FlatHashSet value loses scope,
     * and the entry is dropped once the set is empty. A single value drops the entry only when it
     * is the same object as scope. Metadata holds eight one-byte slot states per Long.
     */
    fun removeScope(scope: Any?) {
        val map = delegate as FlatHashMap
        val metadata = map.metadata
        // Groups 0 through size-2 are scanned; the final metadata word is not read. With no groups
        // to scan the method does nothing.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var group = 0
            while (true) {
                var slots = metadata[group]
                // Skip groups in which no slot is occupied
                if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // count is 8 for every group before lastIndex and 7 for the group at
                    // lastIndex, because (group - lastIndex).inv() ushr 31 is 1 only when group >=
                    // lastIndex.
                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                    for (slot in 0 until count) {
                        // A slot byte below 128, with its high bit clear, marks an occupied slot.
                        if ((0xffL and slots) < 128L) {
                            // Each group covers eight consecutive entries, e.g. group 2, slot 3 is
                            // entry 19.
                            val index = (group shl 3) + slot
                            val key = map.keys[index]
                            val value = map.values[index]
                            val empty: Boolean
                            if (value is FlatHashSet) {
                                value.remove(scope)
                                empty = value.isEmpty()
                            } else {
                                empty = value === scope
                            }
                            if (empty) {
                                map.removeValueAt(index)
                            }
                        }
                        // Moves the next slot's byte into the low 8 bits for the next check.
                        slots = slots shr 8
                    }
                    // Only the last group has a count other than 8, so this ends the scan after
                    // it.
                    if (count != 8) {
                        return
                    }
                }
                if (group == lastIndex) {
                    return
                }
                group++
            }
        }
    }

    /**
     * Successful and cancelled tasks pass through, as the comment below states. ApiException codes
     * 43001, 43002, 43003 and 17 hand the request to the fallback client. Code 43000 becomes an
     * exception whose message reports an internal error, and 15 becomes one whose message reports
     * a timeout. Any other code returns the original failed task.
     */
    override fun then(task: Task<*>): Any? {
        val client = delegate as AppSetIdClient
        var result: Task<*> = task
        // Successful and cancelled tasks, and failures that are not ApiException, pass through
        // unchanged.
        if (!result.isSuccessful && !(result as TaskState).canceled) {
            val e = result.exception
            if (e is ApiException) {
                val code = e.status.statusCode
                if (code != 43001 && code != 43002 && code != 43003 && code != 17) {
                    if (code == 43000) {
                        result = Tasks.forException(
                            Exception("Failed to get app set ID due to an internal error. Please try again later.")
                        )
                    } else if (code == 15) {
                        return Tasks.forException(
                            Exception("The operation to get app set ID timed out. Please try again later.")
                        )
                    }
                } else {
                    // The returned task belongs to a new TaskSource that goes to ClientRunnable,
                    // which runs on the fallback client's executor; that task settles only through
                    // that runnable.
                    val fallbackClient = client.fallbackClient as SharedHost
                    val taskCompletionSource = TaskSource()
                    val runnable = ClientRunnable(10, fallbackClient, taskCompletionSource)
                    (fallbackClient.executor as ExecutorService).execute(runnable)
                    result = taskCompletionSource.task
                }
            }
        }
        return result
    }

    /**
     * Shrinks the host's size by left+right horizontally and top+bottom vertically, then moves the
     * origin by (left, top). Example: 100x50 with inset(10, 5, 20, 5) becomes 70x40, translated by
     * (10, 5).
     */
    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val host = delegate as SharedHost
        val transform = host.transform()
        val newSize = PackedValues.size(
            SizeMath.width(host.size()) - (right + left),
            SizeMath.height(host.size()) - (bottom + top)
        )
        // The check runs before any change, so an oversized inset changes neither size nor
        // transform. The negated >= test also rejects NaN.
        if (!(SizeMath.width(newSize) >= 0.0f) || !(SizeMath.height(newSize) >= 0.0f)) {
            throw IllegalArgumentException(
                "Width and height must be greater than or equal to zero"
            )
        }
        host.setSize(newSize)
        transform.translate(left, top)
    }

    fun hideSoftInput() {
        // A null delegate makes this a no-op; otherwise the keyboard is hidden for the view's
        // window token with flags 0.
        val hostView = delegate as View?
        if (hostView != null) {
            (hostView.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(hostView.windowToken, 0)
        }
    }

    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        // Translating to the pivot, scaling, then translating back keeps the pivot point fixed on
        // screen. OffsetMath unpacks the pivot's x and y from the Long.
        val transform = (delegate as SharedHost).transform()
        transform.translate(OffsetMath.x(pivot), OffsetMath.y(pivot))
        transform.scale(scaleX, scaleY)
        transform.translate(-OffsetMath.x(pivot), -OffsetMath.y(pivot))
    }

    // Pops the largest value, dropping every copy of it from the heap
    fun takeMax(): Int {
        val mutableList = delegate as MutableList<Int>
        // An empty heap is reported through throwIllegalState with "Set is empty".
        if (mutableList.size <= 0) {
            RuntimeUtils.throwIllegalState("Set is empty")
        }
        val max = mutableList[0]
        // Each pass moves the last entry to the root, shrinks the list and sifts down; passes
        // repeat while the root still equals max, so all copies go. Example: [9,9,7] becomes [9,7]
        // after the first pass and [7] after the second, returning 9.
        while (!mutableList.isEmpty() && mutableList[0] == max) {
            mutableList[0] = mutableList.last()
            mutableList.removeAt(mutableList.size - 1)
            val size = mutableList.size
            val half = mutableList.size ushr 1
            var i = 0
            // Sift-down: the children of i are at 2i+1 and 2i+2. The right child wins only if it
            // is strictly larger, so ties go left. The loop stops once the larger child is no
            // greater than the moving value.
            while (i < half) {
                val value = mutableList[i]
                val right = (i + 1) * 2
                val left = right - 1
                val leftValue = mutableList[left]
                if (right < size) {
                    val rightValue = mutableList[right]
                    if (rightValue > leftValue) {
                        if (rightValue > value) {
                            mutableList[i] = rightValue
                            mutableList[right] = value
                            i = right
                            continue
                        }
                        break
                    }
                }
                if (leftValue <= value) {
                    break
                }
                mutableList[i] = leftValue
                mutableList[left] = value
                i = left
            }
        }
        return max
    }

    fun translate(left: Float, top: Float) {
        (delegate as SharedHost).transform().translate(left, top)
    }

    /**
     * A collapsed range from computeSelection, with start equal to end, shows the cursor handle;
     * any other range shows selection handles.
     */
    fun updateSelection(
        value: TextFieldValue,
        position: Long,
        isStartOfSelection: Boolean,
        adjustment: SelectionAdjustment
    ) {
        val handleMode = if (TextRangeUtils.isCollapsed(
                TextFieldSelectionManager.computeSelection(
                    delegate as TextFieldSelectionManager, value, position, isStartOfSelection, false, adjustment, false
                )
            )
        ) {
            HandleMode.Cursor
        } else {
            HandleMode.Selection
        }
        (delegate as TextFieldSelectionManager).setHandleState(handleMode)
    }

    /**
     * Kind 4 starts from the node's own ColorSpec. If that color is unspecified, it uses the text
     * color local when it is present and specified, and otherwise the content color local. Every
     * other kind reads the color straight from a ColorSpec delegate.
     */
    fun color(): Long {
        when (kind) {
            4 -> {
                val node = delegate as ColorNode
                var color = (node.colorHolder.value as ColorSpec).color
                // 16 marks an unspecified color
                if (color == 16L) {
                    val override = NodeUtils.currentValueOf(node, TextColorLocals.textColor) as ColorOverride?
                    if (override != null) {
                        color = override.color
                        if (color != 16L) {
                            return color
                        }
                    }
                    color = (NodeUtils.currentValueOf(node, ContentColorLocals.contentColor) as Color).value
                }
                return color
            }
            else -> return (delegate as ColorSpec).color
        }
    }

    fun rotate(pivot: Long, degrees: Float) {
        // Same pivot pattern as scale: the pivot point stays in place while the rotation happens
        // around it.
        val transform = (delegate as SharedHost).transform()
        transform.translate(OffsetMath.x(pivot), OffsetMath.y(pivot))
        transform.rotate(degrees)
        transform.translate(-OffsetMath.x(pivot), -OffsetMath.y(pivot))
    }

    /**
     * Returns at once with no view. A view that is neither in edit mode nor a text editor defers
     * to whatever view holds focus in its window; otherwise the host view takes focus itself.
     */
    fun showSoftInput() {
        val hostView = delegate as View? ?: return
        var view: View?
        if (!hostView.isInEditMode && !hostView.onCheckIsTextEditor()) {
            view = hostView.rootView.findFocus()
        } else {
            hostView.requestFocus()
            view = hostView
        }
        // With no focused view, the window's android.R.id.content view is tried instead.
        if (view == null) {
            view = hostView.rootView.findViewById<View>(android.R.id.content)
        }
        // The runnable is posted only when the chosen view has window focus, and it runs later on
        // that view's message queue.
        if (view != null && view.hasWindowFocus()) {
            view.post(ViewRunnable(8, view))
        }
    }

    /**
     * Returns whether scope was stored under key. A set loses scope and its key is dropped once
     * the set is empty. A single value is compared with equals, unlike removeScope, which needs
     * the same object.
     */
    fun remove(key: Any?, scope: Any?): Boolean {
        val map = delegate as FlatHashMap
        val existing = map.get(key)
        var matched = false
        if (existing == null) {
            return false
        }
        if (existing is FlatHashSet) {
            val removed = existing.remove(scope)
            if (removed && existing.isEmpty()) {
                map.remove(key)
            }
            return removed
        }
        if (existing.equals(scope)) {
            map.remove(key)
            matched = true
        }
        return matched
    }

    /**
     * A key holds one bare scope until a second, different object arrives; then both go into a
     * FlatHashSet. For example, add(k, a) stores a, add(k, b) stores {a, b}, and adding a again
     * leaves a lone a unchanged.
     */
    fun add(key: Any?, scope: Any?) {
        val map = delegate as FlatHashMap
        // A non-negative index points at the existing key; a negative one encodes the free slot
        // for a new key.
        val index = map.findInsertIndex(key)
        val absent = index < 0
        val existing: Any? = if (absent) null else map.values[index]
        var value = scope
        if (existing != null) {
            if (existing is FlatHashSet) {
                existing.add(scope)
                value = existing
            } else if (existing !== scope) {
                val set = FlatHashSet()
                set.add(existing)
                set.add(scope)
                value = set
            } else {
                value = existing
            }
        }
        if (absent) {
            // inv() turns the encoded insert position back into a slot, e.g. -6 becomes 5.
            val insertIndex = index.inv()
            map.keys[insertIndex] = key
            map.values[insertIndex] = value
        } else {
            map.values[index] = value
        }
    }
}
