package y0;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.node.AlignmentLines;
import androidx.compose.ui.node.NodeCoordinator;
import kotlin.jvm.functions.Function1;

/**
 * Implementations must supply all eight methods, because none has a default body.
 */
interface a_2 extends Measurable {

    void alcove();

    a_2 briolette();

    NodeCoordinator casketine();

    boolean fern();

    void girdle(Function1 chatMessage);

    AlignmentLines polishine();

    void requestLayout();

    void tweed();
}
