package flirt

/** The greetings a woman can send to new men in one tap, shipped with the app. */
val greetingTemplates: List<String> = listOf(
    "Здравствуйте! Понравилась ваша анкета — давайте познакомимся?",
    "Добрый день! Как проходит ваша неделя?",
    "Здравствуйте! Любите ли вы прогулки по городу? Я — очень.",
    "Привет! Расскажете, чем вы увлекаетесь?",
)
