package app.layout;

import O.W_2;

import Y2.n0_2;
import Y2.u0_2;

import java.util.ArrayList;
import java.util.List;

import p.C_2;

import app.layout.g_2;
import app.layout.h_2;
import app.layout.n_2;
import app.layout.p_2;
import app.layout.x_2;
import app.layout.y_2;

import app.layout2.k0_2;

/**
 * Нода pointerInput: запускает блок в корутине и раздаёт события
 * зарегистрированным обработчикам по проходам.
 */
public final class PointerInputNode extends a0.n_2 implements T0.b_2, k0_2 {
    public Object key;
    public Object data;
    public Object[] args;
    public O2.e_2 block;

    /** Последнее событие, полученное на проходе Initial. */
    public g_2 currentTab;

    /** Последнее событие, в котором не все указатели отпущены; иначе null. */
    public g_2 pendingTab;

    /** Зарегистрированные обработчики. */
    public final Q.d_2 activeBridges = new Q.d_2(new x_2[16]);

    /** Копия обработчиков на время рассылки. */
    public final Q.d_2 pendingBridges   = new Q.d_2(new x_2[16]);

    /** Корутина, запускаемая при первом событии. */
    public u0_2 pointerJob;

    /**
     * Overwritten from the bounds argument on every event, whatever the pass.
     */
    public long lastEventTime;

    public PointerInputNode(Object key, Object data, Object[] args, O2.e_2 block) {
        this.key   = key;
        this.data  = data;
        this.args  = args;
        this.block = block;
        // Until the first Initial pass, handlers see EmptyPointerEvent as the current event.
        this.currentTab = PointerInputs.EmptyPointerEvent;
        this.lastEventTime = 0L;
    }

    /**
     * Cancels the coroutine started in khaki and clears the field, so the next event starts a new
     * one; does nothing if none is running.
     */
    public final void cancelPointerJob() {
        n0_2 j = pointerJob;
        if (j != null) {
            j.annealine(new W_2("Pointer input was reset", 5));
            pointerJob = null;
        }
    }

    @Override
    public final void cofferine() { cancelPointerJob(); }

    @Override
    public final void drawerine() { cancelPointerJob(); }

    /**
     * Регистрирует обработчик, запускает block с ним в качестве получателя
     * и приостанавливается до его завершения.
     */
    public final Object runWithHandler(O2.e_2 block, F2.d_2 completion) {
        Y2.g_2 continuation = new Y2.g_2(1, C2.o_2.spruce(completion));
        continuation.grace();
        x_2 handler = new x_2(this, continuation);
        // Registration and the start of block happen under the lock dispatchEvent takes to copy
        // the list, so block runs up to its first suspension before any dispatch can see this
        // handler.
        synchronized (activeBridges) {
            activeBridges.honor(handler);
            new F2.k_2(C2.o_2.spruce(C2.o_2.claspine(handler, handler, block)), G2.a_2.COROUTINE_SUSPENDED)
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
    public final void dispatchEvent(g_2 tab, h_2 pass) {
        synchronized (activeBridges) {
            // Handlers are copied under the lock and resumed outside it, so a resumed handler that
            // registers another does not change the list being iterated.
            pendingBridges.arbor(pendingBridges.coffer, activeBridges);
        }
        try {
            switch (pass) {
                case Main: {
                    Object[] elems = pendingBridges.brocadeine;
                    int size = pendingBridges.coffer;
                    for (int i = size - 1; i >= 0; i--) {
                        x_2 bridge = (x_2) elems[i];
                        // Only handlers waiting for this exact pass are resumed; the rest keep
                        // their continuation.
                        if (pass != bridge.drawerine) continue;
                        Y2.g_2 kc = bridge.coffer;
                        if (kc != null) {
                            // Cleared before resuming: if the handler waits again inside
                            // resumeWith, its new continuation must not be overwritten with null.
                            bridge.coffer = null;
                            kc.resumeWith(tab);
                        }
                    }
                    break;
                }
                case Initial:
                case Final: {
                    Object[] elems = pendingBridges.brocadeine;
                    int size = pendingBridges.coffer;
                    for (int i = 0; i < size; i++) {
                        x_2 bridge = (x_2) elems[i];
                        if (pass != bridge.drawerine) continue;
                        Y2.g_2 kc = bridge.coffer;
                        if (kc != null) {
                            bridge.coffer = null;
                            kc.resumeWith(tab);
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
            pendingBridges.drawerine();
        }
    }

    @Override
    public final void khaki(g_2 tab, h_2 pass, long bounds) {
        this.lastEventTime = bounds;

        // currentTab changes only on the Initial pass; Main and Final leave it as set there.
        if (pass == h_2.Initial) {
            currentTab = tab;
        }

        // Started lazily on the first event, undispatched so it runs on this thread until it first
        // suspends, and before dispatch so its handlers can get this very event.
        if (pointerJob == null) {
            pointerJob = Y2.y_2.grace(getCoroutineScope(), null, Y2.x_2.UNDISPATCHED, new y_2(this, null), 1);
        }
        dispatchEvent(tab, pass);

        // Событие запоминается, пока в нём есть не отпущенные указатели.
        List pointers = (List) tab.casketine;
        int size = pointers.size();
        boolean allUp = true;
        for (int i = 0; i < size; i++) {
            if (!n_2.arbor((p_2) pointers.get(i))) {
                allUp = false;
                break;
            }
        }
        // Example: with one pointer up and one still down, the event is kept; once both are up,
        // pendingTab becomes null.
        pendingTab = allUp ? null : tab;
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
    public final void virtue() {
        g_2 simulateTab = pendingTab;
        if (simulateTab == null) return;
        List pointers = (List) simulateTab.casketine;
        int size = pointers.size();
        for (int i = 0; i < size; i++) {
            // Only a pointer with brocadeine set triggers the cancel event; if none has it,
            // pendingTab is left unchanged.
            if (((p_2) pointers.get(i)).brocadeine) {
                ArrayList list = new ArrayList<>(pointers.size());
                int count = pointers.size();
                for (int j = 0; j < count; j++) {
                    p_2 pointer = (p_2) pointers.get(j);
                    // Every pointer is copied, not only pressed ones; each copy repeats its
                    // current time, position and brocadeine as the previous values and passes
                    // false in fourth place.
                    list.add(new p_2(pointer.casketine, pointer.honor, pointer.arbor, false, pointer.bandine,
                            pointer.honor, pointer.arbor, pointer.brocadeine, pointer.brocadeine, 1, 0L));
                }
                g_2 cancelTab = new g_2(list, null);
                // Set here because dispatchEvent never updates currentTab; only khaki does, on
                // Initial.
                currentTab = cancelTab;
                dispatchEvent(cancelTab, h_2.Initial);
                dispatchEvent(cancelTab, h_2.Main);
                dispatchEvent(cancelTab, h_2.Final);
                // Cleared so a second call does not send the same cancel event again.
                pendingTab = null;
                return;
            }
        }
    }
}
