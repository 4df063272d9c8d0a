/*
 * Bundles thirteen numbered callbacks and a default behind one Function0: kind picks the branch in
 * invoke, and each branch casts the three Object fields to the types it needs, so a caller must
 * pass values matching its kind. Branches update Compose state holders, call given callbacks, save
 * kept cards, copy text to the clipboard, open an image picker or launch a coroutine. Every branch
 * returns Unit.
 */
package app.quiz;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;

import tech.evrotia.deep.wire.FigureDto;

import app.cards.CardItem;
import app.cards.CardOption;
import app.cards.Decks;
import app.chat.DislikeDelayed520Kt;
import app.core.Session;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Набор действий без аргументов; выбор действия задаёт kind.
 */
public final class ViewAction implements Function0 {
    /**
     * Any value outside 0 to 12 falls to the default branch, which casts all three fields to
     * MutableState.
     */
    public final int kind;
    public final Object state;
    public final Object extra;
    public final Object subject;

    /**
     * The parameters come in the order state, extra, subject, unlike the next constructor.
     */
    public ViewAction(int kind, MutableState state, MutableState extra, MutableState subject) {
        this.kind = kind;
        this.state = state;
        this.extra = extra;
        this.subject = subject;
    }

    /**
     * Here the third and fourth arguments go to subject and then extra.
     */
    public ViewAction(int kind, MutableState state, Object subject, Object extra) {
        this.kind = kind;
        this.subject = subject;
        this.extra = extra;
        this.state = state;
    }

    /**
     * Always builds a kind 5 action: subject is the answer text and extra holds the index it goes
     * to.
     */
    public ViewAction(MutableState state, String subject, MutableIntState extra) {
        this.kind = 5;
        this.state = state;
        this.subject = subject;
        this.extra = extra;
    }

    /**
     * Subject comes first and kind last, so which field a value lands in depends on the
     * constructor chosen.
     */
    public ViewAction(Object subject, Object state, Object extra, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.state = state;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object subject = this.subject;
        Object extra = this.extra;
        Object state = this.state;
        switch (this.kind) {
            case 0: {
                // Удаление карточки из сохранённых.
                KeptCard removed = (KeptCard) subject;
                Iterable kept = ViewerStore.kept();
                ArrayList list = new ArrayList<>();
                // Every kept card with the removed card's id is dropped, duplicates included; the
                // filtered list is saved under vitrine_kept_v1, pushed to state, and extra is
                // cleared.
                for (Object item : kept) {
                    if (((KeptCard) item).getId() == removed.getId()) {
                        continue;
                    }
                    list.add(item);
                }
                ViewerStore.save(list, "vitrine_kept_v1");
                ((MutableState) state).setValue(list);
                ((MutableState) extra).setValue(null);
                return unit;
            }
            case 1: {
                // Свайп: за порогом влево или вправо вызывается своё действие.
                MutableFloatState offset = (MutableFloatState) extra;
                // Below -115 runs subject and above 115 runs state; between them nothing runs.
                // Example: -120 runs subject, while 100 runs neither.
                if (offset.getFloatValue() < -115.0F) {
                    ((Function0) subject).invoke();
                } else if (offset.getFloatValue() > 115.0F) {
                    ((Function0) state).invoke();
                }
                // The offset goes back to zero in every case, whether a callback ran or not.
                offset.setFloatValue(0.0F);
                return unit;
            }
            case 2: {
                // The text is wrapped with no span or paragraph styles before it reaches the
                // clipboard; state is then set to true.
                AnnotatedString text = new AnnotatedString((String) extra, CollectionsKt.emptyList(), CollectionsKt.emptyList());
                ((ClipboardManager) subject).setText(text);
                ((MutableState) state).setValue(Boolean.TRUE);
                return unit;
            }
            case 3: {
                // Reloads the deck into state, empties the map in extra and resets the index in
                // subject to zero.
                List deck = Decks.load();
                ((MutableState) state).setValue(deck);
                ((MutableState) extra).setValue(MapsKt.emptyMap());
                ((MutableIntState) subject).setIntValue(0);
                return unit;
            }
            case 4: {
                // Puts the card's text into state and resets extra to 0.
                String text = ((CardItem) subject).getText();
                ((MutableState) state).setValue(text);
                ((MutableState) extra).setValue(0);
                return unit;
            }
            case 5: {
                // Запись ответа по индексу, список дополняется пустыми строками.
                MutableState answers = (MutableState) state;
                // A mutable copy is edited, so the state receives a new list instead of having its
                // old one changed.
                ArrayList list = (ArrayList) CollectionsKt.toMutableList((Collection) answers.getValue());
                MutableIntState index;
                // Pads with empty strings until the index is in range. Example: size 1 and index 3
                // adds three empty strings, giving size 4, and then slot 3 is set.
                while (true) {
                    int size = list.size();
                    index = (MutableIntState) extra;
                    if (size > index.getIntValue()) {
                        break;
                    }
                    list.add("");
                }
                // Only this slot is written; earlier entries, padding included, keep their values.
                list.set(index.getIntValue(), (String) subject);
                answers.setValue(list);
                return unit;
            }
            case 6: {
                MutableState values = (MutableState) state;
                // Keeps the first n entries, with n read from extra, then appends the option's
                // value; later entries are dropped. Example: [a, b, c] with n 1 and value x gives
                // [a, x].
                values.setValue(CollectionsKt.plus((Collection) CollectionsKt.take((Iterable) values.getValue(),
                        ((Number) ((MutableState) extra).getValue()).intValue()), ((CardOption) subject).getValue()));
                return unit;
            }
            case 7:
                // Hands the session, the state and the text to StateUpdates.apply.
                StateUpdates.apply((Session) subject, (MutableState) state, (String) extra);
                return unit;
            case 8: {
                ((Function1) subject).invoke((String) extra);
                ((MutableState) state).setValue(Boolean.TRUE);
                return unit;
            }
            case 9: {
                MutableState reaction = (MutableState) state;
                // Only the first dislike starts the delayed dislike; while reaction is non-null, later
                // calls do nothing.
                if ((String) reaction.getValue() == null) {
                    reaction.setValue("dislike");
                    Function1 onAction = (Function1) extra;
                    // The lambda ignores its scope and passes onAction and its own continuation to
                    // dislikeDelayed520; subject serves as the scope for the launch.
                    Function2<CoroutineScope, Continuation<? super Unit>, Object> task = (scope, continuation) -> DislikeDelayed520Kt.dislikeDelayed520(onAction, continuation);
                    BuildersKt.launch((CoroutineScope) subject, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                }
                return unit;
            }
            case 10: {
                // Passes the figure's id to the callback in subject, then clears state.
                Integer id = ((FigureDto) extra).getId();
                ((Function1) subject).invoke(id);
                ((MutableState) state).setValue(null);
                return unit;
            }
            case 11: {
                // Both flags are set to false before the launcher asks for content of any image
                // type.
                Boolean hidden = Boolean.FALSE;
                ((MutableState) state).setValue(hidden);
                ((MutableState) extra).setValue(hidden);
                ((ActivityResultLauncher) subject).launch("image/*");
                return unit;
            }
            case 12: {
                ((MutableState) state).setValue(Boolean.FALSE);
                ((Function0) subject).invoke();
                ((Function0) extra).invoke();
                return unit;
            }
            default: {
                ((MutableState) state).setValue("");
                ((MutableState) extra).setValue(-1);
                ((MutableState) subject).setValue(null);
                return unit;
            }
        }
    }
}
