/*
 * Holds eight composable bodies for confirmation dialogs, and an int index chooses which one is
 * drawn. Two bodies are warning icons in different tints, four are titles and explanations for
 * deleting the account and for unsubscribing, one is a bold "done" label and one is a data-updated
 * notice. The static variant0 to variant7 instances let callers pass one shared object per body
 * instead of allocating a new one. invoke takes the Composer and the changed int, switches on
 * index, and either draws through L.IconBridge or L.TextBridge or skips the group; it always
 * returns Unit.
 */
package app.chat;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.WarningKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;
import app.theme.ButtonLabels;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable bodies for dialog icons and texts; the index picks which one is drawn.
public final class DialogActionLambda implements Function2 {
    /**
     * Chooses the switch branch in invoke. Indexes 0 to 6 have their own case, while 7 and any
     * other value, negative ones included, fall to the default data-updated text.
     */
    public final int index;

    /**
     * Preallocated per index, so the same instance is reused wherever that body is needed;
     * variant7 reaches the default branch.
     */
    public static final DialogActionLambda variant0 = new DialogActionLambda(0);
    public static final DialogActionLambda variant1 = new DialogActionLambda(1);
    public static final DialogActionLambda variant2 = new DialogActionLambda(2);
    public static final DialogActionLambda variant3 = new DialogActionLambda(3);
    public static final DialogActionLambda variant4 = new DialogActionLambda(4);
    public static final DialogActionLambda variant5 = new DialogActionLambda(5);
    public static final DialogActionLambda variant6 = new DialogActionLambda(6);
    public static final DialogActionLambda variant7 = new DialogActionLambda(7);

    public DialogActionLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // In every case, content is emitted unless the low two bits of changed equal 2 and getSkipping()
        // returns true. For example, changed 6 has low bits 2, so getSkipping() decides; changed 5 has
        // low bits 1, so the content always draws.
        switch (index) {
            case 0: {
                // p1 must be the Composer and p2 a boxed Number; any other type makes the cast
                // throw ClassCastException, and a null p2 throws NullPointerException on intValue.
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // The same call as case 3 but with ButtonLabels.primaryTint. The 48 and 4 are
                    // shared by both.
                    L.IconBridge.Icon(WarningKt.getWarning(Icons.Filled.INSTANCE), null, null, ButtonLabels.primaryTint, composer, 48, 4);
                } else {
                    // Skipping the group leaves whatever it drew last time in place instead of
                    // drawing the icon again.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Title asking the user to confirm account deletion; the text is a fixed
                    // literal, not a resource lookup.
                    L.TextBridge.Text("Удалить аккаунт?", null, 0L, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Explains that deletion cannot be undone: the profile is hidden, signing in
                    // stops working and an active subscription is cancelled.
                    L.TextBridge.Text("Это действие необратимо. Анкета будет скрыта, вход станет невозможен, а активная подписка будет отменена.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Same warning icon as case 0, drawn with ButtonLabels.secondaryTint instead.
                    L.IconBridge.Icon(WarningKt.getWarning(Icons.Filled.INSTANCE), null, null, ButtonLabels.secondaryTint, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Title asking the user to confirm unsubscribing.
                    L.TextBridge.Text("Отписаться?", null, 0L, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Warns that after unsubscribing every feature (messaging, contacts, profile
                    // browsing and likes) is lost at once, and that the paid period is not kept.
                    L.TextBridge.Text("После отписки вы сразу потеряете доступ ко всем функциям — переписка, контакты, просмотр анкет, лайки. Оплаченный период не сохраняется.",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // The only text call that passes a font weight, bold in the sixth argument.
                    // Its two flag values, 196614 and 131038, also differ from the 6 and 131070
                    // used by every other text case here.
                    L.TextBridge.Text("Готово", null, 0L, 0L,
                            null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 196614, 0, 131038);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for index 7 and for any index not matched above; shows a notice that the
            // user's data was updated.
            default: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    L.TextBridge.Text("Ваши данные обновлены", null, 0L, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
