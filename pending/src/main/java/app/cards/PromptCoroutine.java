/*
 * Coroutine lambda that hands a captured scope, status state and prompt text to
 * ActionRunner.runPrompt. create clones it with a new continuation, and invoke runs the clone's
 * body directly, so each start runs its own copy with the captured values.
 */
package app.cards;

import androidx.compose.runtime.MutableState;
import app.quiz.ActionRunner;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that runs the prompt once with the captured scope and status state.
 */
public final class PromptCoroutine extends SuspendLambda implements Function2 {

    public final CoroutineScope scope;
    public final MutableState statusMessage;
    public final String prompt;

    public PromptCoroutine(CoroutineScope scope, MutableState statusMessage, String prompt, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.statusMessage = statusMessage;
        this.prompt = prompt;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored, so the new instance keeps the captured scope rather than
        // the scope the coroutine is started in.
        return new PromptCoroutine(this.scope, this.statusMessage, this.prompt, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PromptCoroutine promptCoroutine = (PromptCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unitValue = Unit.INSTANCE;
        promptCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed value is a failed Result, before runPrompt runs.
        ResultKt.throwOnFailure(result);
        ActionRunner.runPrompt(this.scope, this.statusMessage, this.prompt);
        return Unit.INSTANCE;
    }
}
