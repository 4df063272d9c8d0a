/*
 * Marks one article as read from a coroutine: it reads the set of read ids from ViewerStore,
 * copies it into a new LinkedHashSet with the article id added, saves that under "advice_read_v1",
 * then reloads the set into the Compose state.
 */
package app.quiz;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.LinkedHashSet;
import java.util.Set;

public final class AdviceReadAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdviceArticle article;
    public final MutableState state;

    public AdviceReadAction(final AdviceArticle article, final MutableState state, final Continuation continuation) {
        super(2, continuation);
        this.article = article;
        this.state = state;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new AdviceReadAction(this.article, this.state, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Builds a fresh instance and runs its body at once with Unit, returning Unit whatever
        // invokeSuspend returns.
        final AdviceReadAction action = (AdviceReadAction)this.create((CoroutineScope)o, (Continuation)o2);
        final Unit instance = Unit.INSTANCE;
        action.invokeSuspend(instance);
        return instance;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        final String id = this.article.id;
        final Set readSet = ViewerStore.readAdvice();
        // Capacity comes from mapCapacity for the old size plus one, the most entries the set can
        // reach.
        final LinkedHashSet<String> set = new LinkedHashSet<String>(MapsKt.mapCapacity(readSet.size() + 1));
        set.addAll(readSet);
        // If the id is already present, add changes nothing, yet the unchanged set is still saved
        // and the state still reset.
        set.add(id);
        ViewerStore.save(set, "advice_read_v1");
        // The state takes a fresh readAdvice result rather than the local set, so it reflects the
        // store after the save.
        this.state.setValue(ViewerStore.readAdvice());
        return Unit.INSTANCE;
    }
}
