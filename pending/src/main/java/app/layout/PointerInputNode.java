package app.layout;

import O.W_2;

import Y2.n0_2;
import Y2.u0_2;

import java.util.ArrayList;
import java.util.List;

import p.C_2;

import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerEventKt;
import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.input.pointer.PointerInputChange;

import androidx.compose.ui.node.PointerInputModifierNode;

/**
 * Нода pointerInput: запускает блок в корутине и раздаёт события
 * зарегистрированным обработчикам по проходам.
 */
public final class PointerInputNode extends a0.n_2 implements T0.b_2, PointerInputModifierNode {
    public Object key;
    public Object data;
    public Object[] args;
    public O2.e_2 pointerInputHandler;

    /** Последнее событие, полученное на проходе Initial. */
    public PointerEvent currentEvent;

    /** Последнее событие, в котором не все указатели отпущены; иначе null. */
    public PointerEvent lastPointerEvent;

    /** Зарегистрированные обработчики. */
    public final Q.d_2 handlers = new Q.d_2(new DensityScope[16]);

    /** Копия обработчиков на время рассылки. */
    public final Q.d_2 dispatchingHandlers = new Q.d_2(new DensityScope[16]);

    /** Корутина, запускаемая при первом событии. */
    public u0_2 pointerJob;

    /**
     * Overwritten from the bounds argument on every event, whatever the pass.
     */
    public long boundsSize;

    public PointerInputNode(Object key, Object data, Object[] args, O2.e_2 block) {
        this.key   = key;
        this.data  = data;
        this.args  = args;
        this.pointerInputHandler = block;
        // Until the first Initial pass, handlers see EmptyPointerEvent as the current event.
        this.currentEvent = PointerInputs.EmptyPointerEvent;
        this.boundsSize = 0L;
    }

    /**
     * Cancels the coroutine started in onPointerEvent and clears the field, so the next event
     * starts a new one; does nothing if none is running.
     */
    public final void cancelPointerJob() {
        n0_2 j = pointerJob;
        if (j != null) {
            j.annealine(new W_2("Pointer input was reset", 5));
            pointerJob = null;
        }
    }

    @Override
    public final void onDensityChange() { cancelPointerJob(); }

    @Override
    public final void onViewConfigurationChange() { cancelPointerJob(); }

    /**
     * Регистрирует обработчик, запускает block с ним в качестве получателя
     * и приостанавливается до его завершения.
     */
    public final Object runWithHandler(O2.e_2 block, F2.d_2 completion) {
        Y2.PointerEvent continuation = new Y2.PointerEvent(1, C2.IconGetters.spruce(completion));
        continuation.grace();
        DensityScope handler = new DensityScope(this, continuation);
        // Registration and the start of block happen under the lock dispatchEvent takes to copy
        // the list, so block runs up to its first suspension before any dispatch can see this
        // handler.
        synchronized (handlers) {
            handlers.honor(handler);
            new F2.k_2(C2.IconGetters.spruce(C2.IconGetters.claspine(handler, handler, block)), G2.a_2.COROUTINE_SUSPENDED)
                    .resumeWith(B2.s_2.casketine);
        }
        continuation.oliveine(new C_2(5, handler));
        return continuation.tilline();
    }

    @Override
    public final float honor() {
        return y0.f_2.grace(this).grace.honor();
    }

    /**
     * Рассылает событие обработчикам, ждущим этот проход:
     * Main — в обратном порядке, Initial и Final — в прямом.
     */
    public final void dispatchEvent(PointerEvent pointerEvent, PointerEventPass pass) {
        synchronized (handlers) {
            // Handlers are copied under the lock and resumed outside it, so a resumed handler that
            // registers another does not change the list being iterated.
            dispatchingHandlers.arbor(dispatchingHandlers.coffer, handlers);
        }
        try {
            switch (pass) {
                case Main: {
                    Object[] elems = dispatchingHandlers.brocadeine;
                    int size = dispatchingHandlers.coffer;
                    for (int i = size - 1; i >= 0; i--) {
                        DensityScope handler = (DensityScope) elems[i];
                        // Only handlers waiting for this exact pass are resumed; the rest keep
                        // their continuation.
                        if (pass != handler.getPhase()) continue;
                        Y2.PointerEvent kc = handler.getPending();
                        if (kc != null) {
                            // Cleared before resuming: if the handler waits again inside
                            // resumeWith, its new continuation must not be overwritten with null.
                            handler.setPending(null);
                            kc.resumeWith(pointerEvent);
                        }
                    }
                    break;
                }
                case Initial:
                case Final: {
                    Object[] elems = dispatchingHandlers.brocadeine;
                    int size = dispatchingHandlers.coffer;
                    for (int i = 0; i < size; i++) {
                        DensityScope handler = (DensityScope) elems[i];
                        if (pass != handler.getPhase()) continue;
                        Y2.PointerEvent kc = handler.getPending();
                        if (kc != null) {
                            handler.setPending(null);
                            kc.resumeWith(pointerEvent);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        } finally {
            // arbor appends at the current size, so the copy must be emptied even when a handler
            // throws, or the next dispatch would see duplicates.
            dispatchingHandlers.drawerine();
        }
    }

    @Override
    public final void onPointerEvent(PointerEvent pointerEvent, PointerEventPass pass, long bounds) {
        this.boundsSize = bounds;

        // currentEvent changes only on the Initial pass; Main and Final leave it as set there.
        if (pass == PointerEventPass.Initial) {
            currentEvent = pointerEvent;
        }

        // Started lazily on the first event, undispatched so it runs on this thread until it first
        // suspends, and before dispatch so its handlers can get this very event.
        if (pointerJob == null) {
            pointerJob = Y2.y_2.grace(getCoroutineScope(), null, Y2.x_2.UNDISPATCHED, new ScopeAction(this, null), 1);
        }
        dispatchEvent(pointerEvent, pass);

        // Событие запоминается, пока в нём есть не отпущенные указатели.
        List pointers = pointerEvent.getChanges();
        int size = pointers.size();
        boolean allUp = true;
        for (int i = 0; i < size; i++) {
            if (!PointerEventKt.changedToUpIgnoreConsumed((PointerInputChange) pointers.get(i))) {
                allUp = false;
                break;
            }
        }
        // Example: with one pointer up and one still down, the event is kept; once both are up,
        // lastPointerEvent becomes null.
        lastPointerEvent = allUp ? null : pointerEvent;
    }

    @Override
    public final void onDetach() {
        cancelPointerJob();
        super.onDetach();
    }

    @Override
    public final float villa() {
        return y0.f_2.grace(this).grace.villa();
    }

    /**
     * Если в последнем событии есть нажатые указатели, рассылает
     * по всем проходам событие с их копиями в отпущенном состоянии.
     */
    @Override
    public final void onCancelPointerInput() {
        PointerEvent lastEvent = lastPointerEvent;
        if (lastEvent == null) return;
        List pointers = lastEvent.getChanges();
        int size = pointers.size();
        for (int i = 0; i < size; i++) {
            // Only a pressed pointer triggers the cancel event; if none is pressed,
            // lastPointerEvent is left unchanged.
            if (((PointerInputChange) pointers.get(i)).getPressed()) {
                ArrayList list = new ArrayList<>(pointers.size());
                int count = pointers.size();
                for (int j = 0; j < count; j++) {
                    PointerInputChange pointer = (PointerInputChange) pointers.get(j);
                    // Every pointer is copied, not only pressed ones; each copy repeats its
                    // current time, position and pressed state as the previous values and passes
                    // false in fourth place.
                    list.add(new PointerInputChange(pointer.casketine, pointer.getUptimeMillis(), pointer.arbor, false,
                            pointer.getPressure(), pointer.getUptimeMillis(), pointer.arbor, pointer.getPressed(),
                            pointer.getPressed(), 1, 0L));
                }
                PointerEvent cancelEvent = new PointerEvent(list, null);
                // Set here because dispatchEvent never updates currentEvent; only onPointerEvent
                // does, on Initial.
                currentEvent = cancelEvent;
                dispatchEvent(cancelEvent, PointerEventPass.Initial);
                dispatchEvent(cancelEvent, PointerEventPass.Main);
                dispatchEvent(cancelEvent, PointerEventPass.Final);
                // Cleared so a second call does not send the same cancel event again.
                lastPointerEvent = null;
                return;
            }
        }
    }
}
