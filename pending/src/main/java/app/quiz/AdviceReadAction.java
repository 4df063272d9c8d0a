package app.quiz;

import app.common.Callbacks;
import app.common.Collections2;
import app.common.Coroutines;
import app.common.Scopes;
import app.common.Sets;
import app.common.Units;
import app.compose.Compose;
import app.coroutines.CoroutineLambdas;
import app.coroutines.Continuations;
import com.google.gson.Gson;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Coroutine body that adds this article's id to the stored set of read articles and publishes the
 * new set to state.
 */
public final class AdviceReadAction extends CoroutineLambdas.SuspendLambda implements Callbacks.Action2 {
    public final AdviceArticle article;
    public final Compose.MutableState state;

    public AdviceReadAction(final AdviceArticle note, final Compose.MutableState state, final Continuations.Continuation continuation) {
        super(2, continuation);
        this.article = note;
        this.state = state;
    }

    @Override
    public final Continuations.Continuation create(final Object o, final Continuations.Continuation continuation) {
        return new AdviceReadAction(this.article, this.state, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Each call builds a fresh instance and runs its body straight away; it never suspends and
        // always returns Unit.
        final AdviceReadAction action = (AdviceReadAction)this.create((Scopes.CoroutineScope)o, (Continuations.Continuation)o2);
        final Units.Unit instance = Units.Unit.INSTANCE;
        action.invokeSuspend(instance);
        return instance;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final Coroutines.CoroutineSuspended suspended = Coroutines.CoroutineSuspended.COROUTINE_SUSPENDED;
        Collections2.checkResult(result);
        final Gson gson = LegalPage.GSON;
        final String id = this.article.id;
        final Set readSet = LegalPage.readSet();
        // Sized for one more entry. Insertion order is kept, and an id that is already read leaves
        // the set unchanged.
        final LinkedHashSet<String> set = new LinkedHashSet<String>(Sets.capacityFor(readSet.size() + 1));
        set.addAll(readSet);
        set.add(id);
        LegalPage.save(set, "advice_read_v1");
        // The state is reloaded from storage after saving, not taken from the local copy.
        this.state.setValue(LegalPage.readSet());
        return Units.Unit.INSTANCE;
    }
}
