package app.quiz;

import java.util.List;

/**
 * "Интересы" --> разделения на подкатегории.
 */
public abstract class InterestCategories {
    /**
     * Each pair is a category title and word stems. Stems are cut short, like "рису", so one stem
     * covers several word forms; the leading space in " кот" makes it match only where a word
     * starts after a space, and "в глубине душ" is matched as a whole phrase.
     */
    public static final List categories = C2.o_2.annealine(new B2.l_2[]{
    new B2.l_2("Творческая натура", C2.o_2.annealine(new String[]{"фотограф", "рису", "вышива", "вязани", "оригами", "музык", "пою", "песн", "танц", "театр", "кино", "дизайн", "поэз", "стих", "творч", "гитар", "скрипк", "фортепиано"})),
    new B2.l_2("Домашний уют", C2.o_2.annealine(new String[]{"уют", "домашн", "готов", "кулинар", "пеку", "кухн", "вкусн", "дач", "сад", "цветов"})),
    new B2.l_2("Активный образ жизни", C2.o_2.annealine(new String[]{"спорт", "фитнес", "йог", "бегаю", "велос", "поход", "горы", "горн", "лыж", "плаван", "тренаж", "ролик", "коньк", "теннис", "волей", "баск", "верхова", "гуля", "прогул"})),
    new B2.l_2("Путешествия и новое", C2.o_2.annealine(new String[]{"путешеств", "поезд", "стран", "авиа", "круиз", "дорог"})),
    new B2.l_2("Психология и глубина", C2.o_2.annealine(new String[]{"психолог", "саморазв", "эзотер", "медитац", "филосо", "душевн", "в глубине душ", "осозна"})),
    new B2.l_2("Книги и любознательность", C2.o_2.annealine(new String[]{"читаю", "книг", "литератур", "журналист", "изуча", "язык"})),
    new B2.l_2("Мода и стиль", C2.o_2.annealine(new String[]{"мода", "моде", "модо", "стил", "наря"})),
    new B2.l_2("Забота и тепло", C2.o_2.annealine(new String[]{"семь", "дети", "детск", "внук", "забот", "помога", "волонт", "врач", "учител", "добр"})),
    new B2.l_2("Природа и животные", C2.o_2.annealine(new String[]{"природ", "лес", "парк", "собак", " кот", "кошк", "лошад", "птиц", "рыбал"}))
    });
}
