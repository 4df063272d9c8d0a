package app.cards;

import app.data.AppRepository;
import app.quiz.ActionRunner;

/**
 * Coroutine body that runs the prompt once with the captured repository and status state.
 */
public final class PromptCoroutine extends Suspends.SuspendLambdaBase implements Actions.TwoArgAction {

    public final AppRepository repository;
    public final Compose.MutableState statusMessage;
    public final String prompt;

    public PromptCoroutine(AppRepository repository, Compose.MutableState statusMessage, String prompt, Continuations.ContinuationBase continuation) {
        super(2, continuation);
        this.repository = repository;
        this.statusMessage = statusMessage;
        this.prompt = prompt;
    }

    @Override
    public final Continuations.ContinuationBase create(Object value, Continuations.ContinuationBase continuation) {
        return new PromptCoroutine(this.repository, this.statusMessage, this.prompt, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each start builds a fresh instance bound to its own continuation, so concurrent starts
        // share no coroutine state.
        PromptCoroutine promptCoroutine = (PromptCoroutine) create((Scopes.CoroutineScopeBase) scope, (Continuations.ContinuationBase) continuation);
        Units.UnitValue unitValue = Units.UnitValue.INSTANCE;
        promptCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Suspension.CoroutineSuspendState coroutineSuspendState = Suspension.CoroutineSuspendState.COROUTINE_SUSPENDED;
        // A failure result is rethrown before runPrompt, so a failed resume never reaches the
        // prompt. The body always returns Unit, never the suspended marker.
        Utils.CoroutineUtil.throwOnFailure(result);
        ActionRunner.runPrompt(this.repository, this.statusMessage, this.prompt);
        return Units.UnitValue.INSTANCE;
    }
}
