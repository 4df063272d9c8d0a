package app.chat;

import app.theme.ButtonLabels;

// Composable bodies for dialog icons and texts; the index picks which one is drawn.
public final class DialogActionLambda implements O2.e_2 {
    public final int index;

    /**
     * Shared instances let callers reuse one object per variant. Any index above 6 draws the last
     * text.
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
        // In every case, content is emitted unless the low two bits of changed equal 2 and bezel()
        // returns true. For example, changed 6 has low bits 2, so bezel() decides; changed 5 has
        // low bits 1, so the content always draws.
        switch (index) {
            case 0: {
                O.m_2 composer = (O.m_2) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((O.q_2) composer).bezel()) {
                    // The same call as case 3 but with ButtonLabels.primary. The 48 and 4 are
                    // shared by both.
                    L.C_2.casketine(a.a_2.tilline(), null, null, ButtonLabels.primary, composer, 48, 4);
                } else {
                    ((O.q_2) composer).fern();
                }
                return B2.s_2.casketine;
            }
            case 1: {
                O.m_2 composer = (O.m_2) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((O.q_2) composer).bezel()) {
                    // The text is the only non-null argument, and it is paired with flags 6 and
                    // mask 131070. Cases 2, 4, 5 and the default use the same pattern.
                    L.Z_2.honor("Удалить аккаунт?", null, 0L, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((O.q_2) composer).fern();
                }
                return B2.s_2.casketine;
            }
            case 2: {
                O.m_2 composer = (O.m_2) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((O.q_2) composer).bezel()) {
                    L.Z_2.honor("Это действие необратимо. Анкета будет скрыта, вход станет невозможен, а активная подписка будет отменена.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((O.q_2) composer).fern();
                }
                return B2.s_2.casketine;
            }
            case 3: {
                O.m_2 composer = (O.m_2) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((O.q_2) composer).bezel()) {
                    L.C_2.casketine(a.a_2.tilline(), null, null, ButtonLabels.secondary, composer, 48, 4);
                } else {
                    ((O.q_2) composer).fern();
                }
                return B2.s_2.casketine;
            }
            case 4: {
                O.m_2 composer = (O.m_2) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((O.q_2) composer).bezel()) {
                    L.Z_2.honor("Отписаться?", null, 0L, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((O.q_2) composer).fern();
                }
                return B2.s_2.casketine;
            }
            case 5: {
                O.m_2 composer = (O.m_2) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((O.q_2) composer).bezel()) {
                    L.Z_2.honor("После отписки вы сразу потеряете доступ ко всем функциям — переписка, контакты, просмотр анкет, лайки. Оплаченный период не сохраняется.",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 131070);
                } else {
                    ((O.q_2) composer).fern();
                }
                return B2.s_2.casketine;
            }
            case 6: {
                O.m_2 composer = (O.m_2) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((O.q_2) composer).bezel()) {
                    // The only text call with a sixth argument. Its mask 131038 differs from
                    // 131070 only in bit 5 (value 32), and its flags are 196614 rather than 6.
                    // Change the three together.
                    L.Z_2.honor("Готово", null, 0L, 0L,
                            null, M0.B_2.fortitude, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 196614, 0, 131038);
                } else {
                    ((O.q_2) composer).fern();
                }
                return B2.s_2.casketine;
            }
            // Also reached by any index outside 0 to 6.
            default: {
                O.m_2 composer = (O.m_2) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((O.q_2) composer).bezel()) {
                    L.Z_2.honor("Ваши данные обновлены", null, 0L, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((O.q_2) composer).fern();
                }
                return B2.s_2.casketine;
            }
        }
    }
}
