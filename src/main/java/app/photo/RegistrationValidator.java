/*
 * Runs the step check for a multi-stage onboarding form whose field values live in shared Compose
 * state objects. Each call reads the stage, picks at most one error message and publishes it. On
 * success it either bumps the stage counter or builds the request from all fields and hands it to
 * onSubmit.
 */
package app.photo;

import java.time.LocalDate;
import java.time.Period;

import kotlin.Unit;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import tech.evrotia.deep.wire.OnboardingRequest;

/**
 * Checks the current stage and stores the result in errorState. With no error it either advances
 * one stage or, from stage 5 on, submits an OnboardingRequest.
 */
public final class RegistrationValidator implements Function0 {

    public final Function1 onSubmit;
    public final MutableIntState stage;
    public final MutableState regionState;
    public final MutableState birthDateState;
    public final MutableState uploadingState;
    public final MutableState errorState;
    public final MutableState nameState;
    public final MutableState genderState;
    public final MutableIntState ageFrom;
    public final MutableIntState ageTo;

    public RegistrationValidator(Function1 onSubmit, MutableIntState stage, MutableState regionState, MutableState birthDateState, MutableState uploadingState, MutableState errorState, MutableState nameState, MutableState genderState, MutableIntState ageFrom, MutableIntState ageTo) {
        this.onSubmit = onSubmit;
        this.stage = stage;
        this.regionState = regionState;
        this.birthDateState = birthDateState;
        this.uploadingState = uploadingState;
        this.errorState = errorState;
        this.nameState = nameState;
        this.genderState = genderState;
        this.ageFrom = ageFrom;
        this.ageTo = ageTo;
    }

    @Override
    public final Object invoke() {
        int currentStage = stage.getIntValue();
        String error = null;

        // Проверка полей текущего шага: 0 — регион, 2 — дата рождения, 4 — загрузка фото.
        if (currentStage != 0) {
            if (currentStage != 2) {
                // Any stage other than 0, 2 and 4 has no check here, so error stays null.
                if (currentStage == 4 && ((Boolean) uploadingState.getValue()).booleanValue()) {
                    error = "Дождитесь, пока фото загрузится";
                }
            } else if (StringsKt.isBlank((String) birthDateState.getValue())) {
                error = "Выберите день рождения";
            } else {
                String birthDate = (String) birthDateState.getValue();
                try {
                    // LocalDate.parse accepts only ISO year-month-day text. Any other format, or a
                    // day that does not exist, throws and falls into the catch below.
                    LocalDate parsedDate = LocalDate.parse(birthDate);
                    if (parsedDate.isAfter(LocalDate.now())) {
                        error = "Дата рождения не может быть в будущем";
                    } else if (Period.between(parsedDate, LocalDate.now()).getYears() < 18) {
                        error = "Приложение доступно только пользователям 18+";
                    } else if (Period.between(parsedDate, LocalDate.now()).getYears() > 100) {
                        error = "Проверьте дату рождения";
                    }
                } catch (Exception e) {
                    // Catching Exception also covers any other runtime failure from the parse or
                    // the checks above, and all of them show this same message.
                    error = "Не удалось прочитать дату — выберите её в календаре";
                }
            }
        } else if (StringsKt.isBlank((String) regionState.getValue())) {
            error = "Выберите регион из списка";
        }

        // Writing null on success clears a message shown by an earlier failed call.
        errorState.setValue(error);

        if (((String) errorState.getValue()) == null) {
            // Stages 0 to 4 only advance. From 5 on, the stage is left as it is, and every later
            // successful call submits again.
            if (stage.getIntValue() < 5) {
                stage.setIntValue(stage.getIntValue() + 1);
            } else {
                // Only gender is trimmed. Name, birth date and region go as stored, and the two
                // age bounds are read as plain ints at the moment of submission.
                onSubmit.invoke(new OnboardingRequest((String) nameState.getValue(), (String) birthDateState.getValue(), StringsKt.trim((String) genderState.getValue()).toString(), (String) regionState.getValue(), ageFrom.getIntValue(), ageTo.getIntValue()));
            }
        }
        return Unit.INSTANCE;
    }
}
