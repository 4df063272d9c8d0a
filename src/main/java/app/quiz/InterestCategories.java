/*
 * Holds an ordered, fixed list of nine pairs, each a Russian category title with the lowercase
 * word stems that belong to it.
 */
package app.quiz;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * "Интересы" --> разделения на подкатегории.
 */
public abstract class InterestCategories {
    /**
     * Most entries are word beginnings rather than whole words, so one stem such as "рису" covers
     * several word forms. A few entries contain spaces: " кот" starts with a space and "в глубине
     * душ" is a short phrase. listOf keeps the order given here, so categories come out in this
     * order wherever the list is read. The list is built once, when the class is first loaded.
     */
    public static final List<Pair<String, List<String>>> categories = CollectionsKt.listOf(new Pair[]{
    new Pair("Творческая натура", CollectionsKt.listOf(new String[]{"фотограф", "рису", "вышива", "вязани", "оригами", "музык", "пою", "песн", "танц", "театр", "кино", "дизайн", "поэз", "стих", "творч", "гитар", "скрипк", "фортепиано"})),
    new Pair("Домашний уют", CollectionsKt.listOf(new String[]{"уют", "домашн", "готов", "кулинар", "пеку", "кухн", "вкусн", "дач", "сад", "цветов"})),
    new Pair("Активный образ жизни", CollectionsKt.listOf(new String[]{"спорт", "фитнес", "йог", "бегаю", "велос", "поход", "горы", "горн", "лыж", "плаван", "тренаж", "ролик", "коньк", "теннис", "волей", "баск", "верхова", "гуля", "прогул"})),
    new Pair("Путешествия и новое", CollectionsKt.listOf(new String[]{"путешеств", "поезд", "стран", "авиа", "круиз", "дорог"})),
    new Pair("Психология и глубина", CollectionsKt.listOf(new String[]{"психолог", "саморазв", "эзотер", "медитац", "филосо", "душевн", "в глубине душ", "осозна"})),
    new Pair("Книги и любознательность", CollectionsKt.listOf(new String[]{"читаю", "книг", "литератур", "журналист", "изуча", "язык"})),
    new Pair("Мода и стиль", CollectionsKt.listOf(new String[]{"мода", "моде", "модо", "стил", "наря"})),
    new Pair("Забота и тепло", CollectionsKt.listOf(new String[]{"семь", "дети", "детск", "внук", "забот", "помога", "волонт", "врач", "учител", "добр"})),
    new Pair("Природа и животные", CollectionsKt.listOf(new String[]{"природ", "лес", "парк", "собак", " кот", "кошк", "лошад", "птиц", "рыбал"}))
    });
}
