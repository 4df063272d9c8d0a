/*
 * Starts the quiz at most once, as a two-argument coroutine body that treats the shared $started
 * state as a latch across launches. create copies every captured field into a fresh instance with
 * the new continuation. invoke then runs that copy's invokeSuspend straight away, and the body
 * contains no suspension point.
 */
package app.quiz;

import java.util.List;

public final class ProgressCoroutine extends H2.i_2 implements O2.e_2 {
    public final List $questions;
    public final O.f0_2 $started;
    public final O.f0_2 $tallies;
    public final int $title;
    public final O.f0_2 $answers;
    public final O.f0_2 progress;

    public ProgressCoroutine(List questions, O.f0_2 started, O.f0_2 tallies, int title, O.f0_2 answers, O.f0_2 progress, F2.d_2 continuation) {
        super(2, continuation);
        this.$questions = questions;
        this.$started = started;
        this.$tallies = tallies;
        this.$title = title;
        this.$answers = answers;
        this.progress = progress;
    }

    @Override
    public final F2.d_2 create(Object value, F2.d_2 continuation) {
        return new ProgressCoroutine(this.$questions, this.$started, this.$tallies, this.$title, this.$answers, this.progress, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ProgressCoroutine) create((Y2.w_2) scope, (F2.d_2) continuation)).invokeSuspend(B2.s_2.casketine);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        G2.a_2 suspended = G2.a_2.COROUTINE_SUSPENDED;
        C2.IconGetters.repousse(result);
        // Starts only once, and only with at least two questions and fewer than ten tallies
        if (!((Boolean) this.$started.getValue()).booleanValue() && this.$questions.size() >= 2 && ((List) this.$tallies.getValue()).size() < 10) {
            // $started is set before startQuiz runs, so any later launch reads true and skips the
            // call. Example: 3 questions and 9 tallies start the quiz, while 10 tallies or a
            // single question leave it unstarted.
            this.$started.setValue(Boolean.TRUE);
            PersonaScreens.startQuiz(this.$questions, this.$title, this.$answers, this.progress);
        }
        return B2.s_2.casketine;
    }
}
