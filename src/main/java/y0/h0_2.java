package y0;

import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class h0_2 {

    public final SnapshotStateObserver casketine;
    public final Function1 honor;
    public final Function1 arbor;
    public final Function1 brocadeine;
    public final Function1 bandine;
    public final Function1 coffer;
    public final Function1 drawerine;
    public final Function1 claspine;

    /**
     * Each instance wraps its own SnapshotStateObserver for the owner; the seven Function1 fields only copy shared
     * constants.
     */
    public h0_2(Function1 owner) {
        this.casketine = new SnapshotStateObserver(owner);
        this.honor = e_2.diary;
        this.arbor = e_2.onyx;
        this.brocadeine = e_2.garnet;
        this.bandine = e_2.fortitude;
        this.coffer = e_2.forge;
        this.drawerine = e_2.olive;
        this.claspine = e_2.twill;
    }

    /**
     * Delegates straight to the wrapped SnapshotStateObserver with the same arguments.
     */
    public final void casketine(g0_2 node, Function1 callback, Function0 action) {
        this.casketine.observeReads(node, callback, action);
    }
}
