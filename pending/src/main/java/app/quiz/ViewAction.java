package app.quiz;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.google.gson.Gson;

import tech.evrotia.deep.wire.FigureDto;

import app.cards.CardDefaults;
import app.cards.CardItem;
import app.cards.CardOption;
import app.cards.Decks;
import app.chat.ChatDefaults;
import app.chat.DislikeTask;
import app.core.Session;

/**
 * Набор действий без аргументов; выбор действия задаёт kind.
 */
public final class ViewAction implements O2.a_2 {
    /**
     * kind picks the branch in invoke; each branch casts state, extra and subject to its own
     * types, so a wrong combination fails with ClassCastException.
     */
    public final int kind;
    public final Object state;
    public final Object extra;
    public final Object subject;

    public ViewAction(int kind, O.f0_2 state, O.f0_2 extra, O.f0_2 subject) {
        this.kind = kind;
        this.state = state;
        this.extra = extra;
        this.subject = subject;
    }

    public ViewAction(int kind, O.f0_2 state, Object subject, Object extra) {
        this.kind = kind;
        this.subject = subject;
        this.extra = extra;
        this.state = state;
    }

    /**
     * Always builds kind 5: subject is the answer text and extra the index state.
     */
    public ViewAction(O.f0_2 state, String subject, O.d0_2 extra) {
        this.kind = 5;
        this.state = state;
        this.subject = subject;
        this.extra = extra;
    }

    public ViewAction(Object subject, Object state, Object extra, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.state = state;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        B2.s_2 unit = B2.s_2.casketine;
        Object subject = this.subject;
        Object extra = this.extra;
        Object state = this.state;
        switch (this.kind) {
            case 0: {
                // Удаление карточки из сохранённых.
                Gson gson = KeptStore.gson;
                KeptCard removed = (KeptCard) subject;
                Iterable kept = (Iterable) KeptStore.loadKept();
                ArrayList list = new ArrayList<>();
                for (Object item : kept) {
                    // Every kept card with the removed card's id is dropped, not only the first.
                    if (((KeptCard) item).id == removed.id) {
                        continue;
                    }
                    list.add(item);
                }
                // The filtered list is saved before being shown; extra is then reset to null.
                KeptStore.saveKept(list, "vitrine_kept_v1");
                ((O.f0_2) state).setValue(list);
                ((O.f0_2) extra).setValue(null);
                return unit;
            }
            case 1: {
                // Свайп: за порогом влево или вправо вызывается своё действие.
                O.i0_2 offset = (O.i0_2) extra;
                // Example: offset -120 invokes subject, 120 invokes state, anything from -115 to
                // 115 invokes neither; the offset returns to 0 in every case.
                if (offset.claspine() < -115.0F) {
                    ((O2.a_2) subject).invoke();
                } else if (offset.claspine() > 115.0F) {
                    ((O2.a_2) state).invoke();
                }
                offset.villa(0.0F);
                return unit;
            }
            case 2: {
                H0.f_2 text = new H0.f_2((String) extra, null, 6);
                ((z0.h_2) subject).casketine(text);
                ((O.f0_2) state).setValue(Boolean.TRUE);
                return unit;
            }
            case 3: {
                List deck = Decks.load();
                List defaults = CardDefaults.items;
                ((O.f0_2) state).setValue(deck);
                ((O.f0_2) extra).setValue(C2.x_2.brocadeine);
                ((O.j0_2) subject).villa(0);
                return unit;
            }
            case 4: {
                String text = ((CardItem) subject).text;
                List defaults = CardDefaults.items;
                ((O.f0_2) state).setValue(text);
                ((O.f0_2) extra).setValue(0);
                return unit;
            }
            case 5: {
                // Запись ответа по индексу, список дополняется пустыми строками.
                O.f0_2 answers = (O.f0_2) state;
                ArrayList list = C2.n_2.candor((Collection) answers.getValue());
                O.j0_2 index;
                while (true) {
                    int size = list.size();
                    index = (O.j0_2) extra;
                    // Example: index 3 with two answers appends two empty strings, then sets
                    // position 3.
                    if (size > index.claspine()) {
                        break;
                    }
                    list.add("");
                }
                list.set(index.claspine(), (String) subject);
                answers.setValue(list);
                return unit;
            }
            case 6: {
                O.f0_2 values = (O.f0_2) state;
                values.setValue(C2.n_2.juniper((Collection) C2.n_2.orchard((Iterable) values.getValue(),
                        ((Number) ((O.f0_2) extra).getValue()).intValue()), ((CardOption) subject).value));
                return unit;
            }
            case 7:
                StateUpdates.apply((Session) subject, (O.f0_2) state, (String) extra);
                return unit;
            case 8: {
                ((O2.c_2) subject).invoke((String) extra);
                ((O.f0_2) state).setValue(Boolean.TRUE);
                return unit;
            }
            case 9: {
                O.f0_2 reaction = (O.f0_2) state;
                // Only the first dislike starts DislikeTask; while reaction is non-null, later
                // calls do nothing.
                if ((String) reaction.getValue() == null) {
                    reaction.setValue("dislike");
                    DislikeTask task = new DislikeTask((O2.c_2) extra, null);
                    Y2.y_2.grace((Y2.w_2) subject, null, null, task, 3);
                }
                return unit;
            }
            case 10: {
                Integer id = ((FigureDto) extra).getId();
                ((O2.c_2) subject).invoke(id);
                ((O.f0_2) state).setValue(null);
                return unit;
            }
            case 11: {
                Boolean hidden = Boolean.FALSE;
                ((O.f0_2) state).setValue(hidden);
                ((O.f0_2) extra).setValue(hidden);
                ((c.h_2) subject).juniper("image/*");
                return unit;
            }
            case 12: {
                ((O.f0_2) state).setValue(Boolean.FALSE);
                ((O2.a_2) subject).invoke();
                ((O2.a_2) extra).invoke();
                return unit;
            }
            // Any kind outside 0 to 12 lands here: state gets an empty string, extra -1 and
            // subject null.
            default: {
                List defaults = ChatDefaults.items;
                ((O.f0_2) state).setValue("");
                ((O.f0_2) extra).setValue(-1);
                ((O.f0_2) subject).setValue(null);
                return unit;
            }
        }
    }
}
