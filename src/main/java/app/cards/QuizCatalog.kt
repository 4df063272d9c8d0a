package app.cards

/** The talk decks, their results and the top-five topics shipped with the app. */
object QuizCatalog {
    /** Talk decks: a few questions each; every answer counts for one result key. */
    val topics: List<TalkDeck> = listOf(
        TalkDeck(
            "evening", "🌙", "Вечер вдвоём", "Какой вечер вам по душе — и о чём с ним поговорить",
            listOf(
                IdeaQuestion("Идеальный вечер пятницы — это…", listOf(IdeaOption("Прогулка по набережной", "walk"), IdeaOption("Концерт или спектакль", "culture"), IdeaOption("Ужин дома и разговоры", "home"))),
                IdeaQuestion("Что взять с собой на первую прогулку?", listOf(IdeaOption("Термос с чаем", "walk"), IdeaOption("Билеты на выставку", "culture"), IdeaOption("Домашний пирог", "home"))),
                IdeaQuestion("О чём приятнее всего говорить?", listOf(IdeaOption("О местах, где хочется побывать", "walk"), IdeaOption("О книгах и фильмах", "culture"), IdeaOption("О семье и друзьях", "home"))),
            ),
        ),
        TalkDeck(
            "memories", "📷", "Воспоминания", "Вопросы, на которые приятно отвечать",
            listOf(
                IdeaQuestion("Лучшее лето вашей жизни прошло…", listOf(IdeaOption("В походе или на море", "walk"), IdeaOption("В большом городе", "culture"), IdeaOption("На даче с близкими", "home"))),
                IdeaQuestion("Какой подарок вы помните до сих пор?", listOf(IdeaOption("Поездку", "walk"), IdeaOption("Книгу или пластинку", "culture"), IdeaOption("Сделанный своими руками", "home"))),
            ),
        ),
    )

    /** What the most chosen answer key says. */
    val results: List<IdeaResult> = listOf(
        IdeaResult("walk", "🌿", "Любитель прогулок", "Вам близки движение и новые места. Предложите собеседнику прогулку по любимому маршруту.", "прогулки"),
        IdeaResult("culture", "🎭", "Ценитель впечатлений", "Вас вдохновляют книги, музыка и театр. Спросите, что собеседник читал или смотрел последним.", "культура"),
        IdeaResult("home", "🏡", "Хранитель уюта", "Для вас важны тепло и забота. Расскажите о своём доме и спросите о традициях собеседника.", "уют"),
    )

    /** Topics for a list of five: "my five favourite …". */
    val topFive: List<TopFiveTopic> = listOf(
        TopFiveTopic("любимых мест", listOf("Город или уголок природы", "Место из детства", "Куда хочется вернуться", "Где вы отдыхаете душой", "Место для первой встречи")),
        TopFiveTopic("книг и фильмов", listOf("Книга, которую перечитываете", "Фильм для вечера", "Что советуете друзьям", "Что удивило недавно", "Что хочется обсудить")),
        TopFiveTopic("маленьких радостей", listOf("Утро", "Вкус", "Звук", "Занятие", "Встреча")),
    )

    /** This-or-that pairs. */
    val pairs: List<ChoicePair> = listOf(
        ChoicePair("Чай", "Кофе"),
        ChoicePair("Море", "Горы"),
        ChoicePair("Утро", "Вечер"),
        ChoicePair("Книга", "Фильм"),
    )
}
