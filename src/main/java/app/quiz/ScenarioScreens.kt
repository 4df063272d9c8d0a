/*
 * Holds three scripted dating-conversation scenarios and draws two Compose screens over them. The
 * first screen lists the scenarios with any stored best score, followed by the user's kept
 * profiles. The second is a trainer that walks through one scenario step by step. Both screens
 * read stored runs from ViewerStore.emulatorRuns() and match each to a scenario by id, taking the
 * first match. The trainer keeps its progress in remembered state holders and hands those holders
 * to TalkStepAction, CounterAction and ChatAction, invoking each call's result at once; during
 * composition it only reads the values to choose one of three views.
 */
package app.quiz

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.LogoIcon
import app.theme.Accent
import app.theme.BodyFont
import app.theme.Danger
import app.theme.Ink
import app.theme.Link
import app.theme.Muted
import app.theme.NoteFont
import app.theme.Success
import app.theme.TitleFont
import app.ui.PulseCard
import app.ui.SoftButton
import app.ui.TintIcon
import app.ui2.GradientButton

/**
 * A scenario id is what both screens match against EmulatorRun.scenarioId. Every step here has three
 * options with exactly one marked fit, so a run can score at most one point per step.
 */
val scenarios = listOf(
    TalkScenario("first_message", "Первое сообщение",
        "Ирина, 47 лет: в анкете — сад, прогулки, спокойные вечера. Хочется написать так, чтобы вам ответили.",
        listOf(
            TalkStep("Анкета Ирины открыта. Что напишете первым?", listOf(
                TalkOption("Ирина, здравствуйте! Заметил ваш сад — хризантемы сейчас как раз хороши. Давно ими занимаетесь?",
                    "Имя, конкретика из профиля и лёгкий вопрос — на такое отвечают.", true),
                TalkOption("Привет! Ты такая красотка, поехали ко мне сериальчик смотреть))",
                    "Слишком быстро и фамильярно — серьёзные знакомства так не начинают.", false),
                TalkOption("Здравствуйте. Мне 52, инженер, квартира своя, ищу женщину для брака. Если согласны — отвечу подробно.",
                    "Резюме вместо живого интереса: факты пусть хранит анкета, пишите — интересом.", false)
            )),
            TalkStep("Она ответила: «Здравствуйте. Да, хризантемы — моя слабость. А вы чем живёте?»", listOf(
                TalkOption("Работаю в технике, а по вечерам — книги и длинные прогулки. И с вашими хризантемами интересно: с чего началось цветоводство?",
                    "Коротко о себе — и сразу мостик к её интересу. Диалог держится.", true),
                TalkOption("Своим делом, всё нормально. А вы одна? Дети есть?",
                    "Личный допрос на втором сообщении отпугивает: сначала разговор, потом детали.", false),
                TalkOption("Об этом лучше по телефону, я не люблю переписываться. Номер скажете?",
                    "Телефон просят после взаимного интереса, а не вместо него.", false)
            )),
            TalkStep("Переписка идёт два дня, тепло и неторопливо. Дальше вы…", listOf(
                TalkOption("Предложите встречу днём: «В субботу в оранжерее выставка хризантем — составите мне компанию?»",
                    "Конкретное место, дневное время и связь с её интересом — спокойное приглашение.", true),
                TalkOption("Подождёте ещё неделю-другую — вдруг сама предложит.",
                    "Взрослый темп — да, но пауза без причины остужает даже тёплый диалог.", false),
                TalkOption("Напишете, что уже купили два билета в театр на пятницу и ждёте её.",
                    "Решение за двоих — это давление. Место и время обсуждают вместе.", false)
            ))
        )
    ),
    TalkScenario("short_replies", "Она отвечает коротко",
        "Диалог будто гаснет: ответы в одно слово. Разберём, как вернуть разговор, не надавив.",
        listOf(
            TalkStep("На ваш рассказ о выходных она отвечает: «Бывает». И смайлик.", listOf(
                TalkOption("Сменить русло на её интерес: «Кстати, вы говорили про кино — что смотрели последним? Я как раз ищу, что глянуть»",
                    "Короткие ответы чаще про усталость, а не про вас. Мостик к её теме мягко возвращает разговор.", true),
                TalkOption("«Почему вы так сухо отвечаете? Я, может, зря стараюсь»",
                    "Упрёк превращает её усталость в неловкость — и диалог закрывается.", false),
                TalkOption("Отправить ещё три сообщения подряд — про погоду, про кота и про планы.",
                    "Очередь сообщений — давление. Пауза тоже часть разговора.", false)
            )),
            TalkStep("Через день она пишет: «Извините, была завалена на работе».", listOf(
                TalkOption("«Ничего страшного, работа есть работа. Как разделались с завалом?»",
                    "Принять без драмы и продолжить спокойно — взрослый тон.", true),
                TalkOption("«Ну наконец-то, а я уж думал, я тут один разговариваю»",
                    "Сарказм читается хуже шутки — звучит как счёт за молчание.", false),
                TalkOption("«Работа — не повод. Либо общаемся, либо нет»",
                    "Ультиматум заканчивает знакомство раньше, чем оно началось.", false)
            )),
            TalkStep("Разговор выровнялся, но она всё ещё пишет редко. Что дальше?", listOf(
                TalkOption("«Не буду дёргать сообщениями — напишите, когда будет настроение. Мне важно, чтобы вам было спокойно»",
                    "Назвать паузу вслух — признак уверенности, а не равнодушия.", true),
                TalkOption("Пропасть на неделю — пусть почувствует, каково это.",
                    "Проверки интереса разрушают доверие с обеих сторон.", false),
                TalkOption("Каждое утро писать «доброе утро» с розой.",
                    "Ритуал без содержания быстро становится фоном, а не общением.", false)
            ))
        )
    ),
    TalkScenario("first_date", "Приглашение на встречу",
        "Момент, когда переписка готова стать встречей. Тон задают детали.",
        listOf(
            TalkStep("Вы предложили встретиться. Она ответила: «Да, можно. А куда?»", listOf(
                TalkOption("«Есть тихая кофейня у парка, днём в субботу удобно? Если хотите — выберите место, мне важно, чтобы вам было комфортно»",
                    "Конкретное предложение плюс право выбора — спокойная уверенность.", true),
                TalkOption("«Приезжайте ко мне, приготовлю ужин, будет камерно»",
                    "Дом при первой встрече — давление; нейтральная территория уважает границы.", false),
                TalkOption("«Не знаю, как скажете, я непривередливый»",
                    "«Как скажете» перекладывает всю инициативу — встреча может не случиться.", false)
            )),
            TalkStep("Суббота. Утром она пишет: «Ещё точно не знаю, как получится».", listOf(
                TalkOption("«Хорошо: я буду там в три. Получится — буду рад, нет — перенесём без драмы»",
                    "Понятно, без упрёка, с запасным планом — так сохраняют и встречу, и отношение.", true),
                TalkOption("«То есть да, то есть нет? Я всё подстроил под вас»",
                    "Обида заранее портит встречу, которая ещё не отменена.", false),
                TalkOption("«Понял, значит, не судьба. Хорошего дня»",
                    "Драматичный финал там, где была обычная неопределённость.", false)
            )),
            TalkStep("Встреча прошла тепло. Вечер того же дня — что напишете?", listOf(
                TalkOption("«Спасибо за сегодня, было по-настоящему легко. Пусть неделя будет доброй — напишите, как пройдёт?»",
                    "Тёплое конкретное спасибо и мягкий мостик к продолжению, без давления.", true),
                TalkOption("Исчезнуть на три дня — пусть поскучает.",
                    "Игра в недоступность после сорока читается как незаинтересованность.", false),
                TalkOption("«Я уже рассказываю маме про нашу свадьбу, шучу))»",
                    "Шутки о свадьбе в первый вечер — почти всегда слишком.", false)
            ))
        )
    )
)

/**
 * Draws one scenario as a card that calls onOpen when tapped anywhere on it. When a run is given,
 * the badge shows that run's best and steps fields, so it reflects what was stored rather than the
 * scenario's current length. With no run, it shows the scenario's own step count, e.g. "3 шага"
 * for each scenario listed here.
 */
@Composable private fun ScenarioCard(scenario: TalkScenario, best: EmulatorRun?, onOpen: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(top = 10.dp)
            .shadow(7.dp, RoundedCornerShape(16.dp), ambientColor = Color.Black.copy(alpha = 0.09f))
            .clip(RoundedCornerShape(16.dp))
            .background(Color(0xF2FFFFFF))
            .border(1.dp, Color(0x2E1D2B26), RoundedCornerShape(16.dp))
            .clickable(onClick = onOpen)
            .padding(13.dp)
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f lets the title take whatever width the badge leaves, so a long title wraps
            // instead of pushing the badge off the row.
            Text(scenario.title, Modifier.weight(1f), color = Ink, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = TitleFont)
            Text(
                if (best != null) "лучший счёт ${best.best}/${best.steps}" else "${scenario.steps.size} шага",
                Modifier.clip(RoundedCornerShape(10.dp)).background(Color(0x1114684F)).padding(horizontal = 10.dp, vertical = 4.dp),
                color = if (best != null) Accent else Muted, fontSize = 12.sp, fontWeight = FontWeight.SemiBold, fontFamily = BodyFont
            )
        }
        // The intro sits under the title row at full card width, in smaller muted text.
        Text(scenario.intro, Modifier.padding(top = 5.dp), color = Muted, fontSize = 12.5.sp, fontFamily = BodyFont, lineHeight = 18.sp)
    }
}

/**
 * Entry screen for the emulator: a header with a count badge, the scenario cards, and the user's
 * collection of kept profiles. No card passes its scenario on; every card calls the same
 * onOpenTrainer, so the trainer opens on its own picker.
 */
@Composable fun ScenarioScreen(kept: List<KeptCard>, onInspect: (KeptCard) -> Unit, onOpenTrainer: () -> Unit) {
    // Read once when this call first enters composition and kept across recompositions. A run
    // stored later by the trainer shows up here only after this screen leaves composition and is
    // composed again.
    val runs = remember { ViewerStore.emulatorRuns() }
    Column(Modifier.fillMaxSize().statusBarsPadding().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
        Row(Modifier.fillMaxWidth().padding(vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            TintIcon(LogoIcon, Accent, Modifier.size(38.dp))
            Column(Modifier.weight(1f).padding(start = 12.dp)) {
                Text("Эмулятор общения", color = Ink, fontSize = 21.sp, fontWeight = FontWeight.Bold, fontFamily = TitleFont)
                Text("Тренажёр вежливого знакомства — без собеседников и отправки данных", color = Muted, fontSize = 12.sp, fontFamily = BodyFont)
            }
            // Counts stored runs against a written-in 3, which matches the three entries in
            // scenarios; e.g. two stored runs show "2/3". The number is not taken from
            // scenarios.size.
            Text(
                "${runs.size}/3",
                Modifier.clip(RoundedCornerShape(10.dp)).background(Color(0xFFC9A227).copy(alpha = 0.16f)).padding(horizontal = 9.dp, vertical = 4.dp),
                color = Color(0xFF8C6D1F), fontSize = 15.sp, fontWeight = FontWeight.Bold, fontFamily = TitleFont
            )
        }
        PulseCard(Modifier.fillMaxWidth()) {
            Text("Выбирайте ответ на каждом шаге — после выбора появится короткий разбор.", color = Muted, fontSize = 12.sp, fontFamily = BodyFont, lineHeight = 17.sp)
        }
        Text("Сценарии", Modifier.padding(top = 16.dp, bottom = 2.dp), color = Ink, fontSize = 17.sp, fontWeight = FontWeight.SemiBold, fontFamily = TitleFont)
        // firstOrNull yields null for a scenario with no stored run, which makes that card show
        // the step count instead of a score.
        scenarios.forEach { scenario ->
            ScenarioCard(scenario, runs.firstOrNull { it.scenarioId == scenario.id }, onOpenTrainer)
        }
        PulseCard(Modifier.fillMaxWidth().padding(top = 14.dp)) {
            Text("Пройдите все три сценария, чтобы собрать полный счёт.", color = Muted, fontSize = 12.sp, fontFamily = BodyFont, lineHeight = 17.sp)
        }
        // The heading always shows the count, including 0, while the content below switches
        // between a hint and the row of cards.
        Text("Моя коллекция · ${kept.size}", Modifier.padding(top = 16.dp, bottom = 8.dp), color = Ink, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, fontFamily = TitleFont)
        // An empty list gets a hint text in place of the row, so the LazyRow is composed only when
        // there is at least one kept profile.
        if (kept.isEmpty()) {
            Text("Понравившиеся анкеты соберутся здесь — листайте колоду выше и нажимайте «Нравится».", color = Muted, fontSize = 12.sp, fontFamily = BodyFont, lineHeight = 17.sp)
        } else {
            // A horizontal lazy row can sit inside this vertically scrolled column, because it
            // scrolls in the other direction.
            LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // One card per kept profile; tapping one passes it to onInspect.
                profileCards(kept, onInspect)
            }
        }
        Text("Свайп вверх — вернуться к анкетам", Modifier.fillMaxWidth().padding(vertical = 14.dp), color = Muted, fontSize = 11.sp, fontFamily = BodyFont)
    }
}

/**
 * Runs the trainer as a small state machine. When selected is null it shows the picker. When a
 * scenario is selected and finished is set, it shows the score. Otherwise it shows the current
 * step with its options. Changes to these values are made inside the action objects, which receive
 * the state holders themselves, plus the direct reset of selected on the "Другие сценарии" button.
 */
@Composable fun TalkTrainerScreen(onClose: () -> Unit) {
    // Each piece of state is kept twice: as a holder to pass to the action objects, and as a
    // delegated local for reading and, where it is a var, writing during composition.
    val selectedState = remember { mutableStateOf<TalkScenario?>(null) }
    var selected by selectedState
    val stepIndexState = remember { mutableIntStateOf(0) }
    var stepIndex by stepIndexState
    val totalState = remember { mutableIntStateOf(0) }
    var total by totalState
    val pickedState = remember { mutableStateOf<Int?>(null) }
    var pickedIndex by pickedState
    // finished and bestRuns are read-only delegates here; in this function they change only
    // through their holders.
    val finishedState = remember { mutableStateOf(false) }
    val finished by finishedState
    // Best runs are read once from the store into state; the finish step stores the run and
    // publishes the stored list.
    val bestRunsState = remember { mutableStateOf(ViewerStore.emulatorRuns()) }
    val bestRuns by bestRunsState
    // Copied into a plain local because a delegated property cannot be smart cast; after the null
    // check below, scenario is non-null in both later branches.
    val scenario = selected
    // The gradient fills the whole screen behind the scrolled column, so short content still has a
    // full background.
    Box(Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(Color(0xFFF7F3EA), Color(0xFFEEE8D9))))) {
        Column(Modifier.fillMaxSize().statusBarsPadding().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
            Row(Modifier.fillMaxWidth().padding(vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                TintIcon(LogoIcon, Accent, Modifier.size(38.dp))
                Column(Modifier.weight(1f).padding(start = 12.dp)) {
                    Text("Эмулятор общения", color = Ink, fontSize = 21.sp, fontWeight = FontWeight.Bold, fontFamily = TitleFont)
                    Text("Помощник вежливого знакомства — без собеседника и отправки данных", color = Muted, fontSize = 12.sp, fontFamily = BodyFont)
                }
                // The close control is always shown, in every branch, and simply calls onClose
                // without touching any trainer state.
                Text(
                    "Закрыть",
                    Modifier.clip(RoundedCornerShape(10.dp)).background(Color(0x141D2B26)).clickable(onClick = onClose).padding(horizontal = 12.dp, vertical = 7.dp),
                    color = Link, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, fontFamily = BodyFont
                )
            }
            // The picker branch is tested first, so a finished flag left set while selected is
            // null has no effect on what is drawn.
            if (scenario == null) {
                PulseCard(Modifier.fillMaxWidth().padding(top = 4.dp)) { Column { trainerIntroPanel() } }
                Text("Выберите ситуацию", Modifier.padding(top = 8.dp, bottom = 4.dp), color = Ink, fontSize = 17.sp, fontWeight = FontWeight.SemiBold, fontFamily = TitleFont)
                scenarios.forEach { item ->
                    ScenarioCard(item, bestRuns.firstOrNull { it.scenarioId == item.id }) {
                        // This call gets the chosen item with the selection, step, total, pick and
                        // finished holders, a different set and order from the call on the step
                        // button below.
                        TalkStepAction(item, selectedState, stepIndexState, totalState, pickedState, finishedState)()
                    }
                }
                PulseCard(Modifier.fillMaxWidth().padding(top = 14.dp)) { Column { chatRulesPanel() } }
            } else if (finished) {
                // Summary view, reached only with a selected scenario and finished set.
                Text("Разбор: ${scenario.title}", Modifier.padding(top = 12.dp), color = Ink, fontSize = 19.sp, fontWeight = FontWeight.Bold, fontFamily = TitleFont)
                PulseCard(Modifier.fillMaxWidth().padding(top = 10.dp)) {
                    // Shows the running total against the scenario's step count, e.g. two good
                    // picks in a three-step scenario read "2/3".
                    Text("$total/${scenario.steps.size}", color = Ink, fontSize = 28.sp, fontWeight = FontWeight.Bold, fontFamily = TitleFont)
                }
                Row(Modifier.fillMaxWidth().padding(top = 14.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    Box(Modifier.weight(1f)) {
                        // ChatAction gets the step, total, pick and finished holders and 0, but
                        // not the selection holder, so it cannot change which scenario is shown
                        // through these arguments.
                        SoftButton("Пройти ещё раз", onClick = {
                            ChatAction(stepIndexState, totalState, pickedState, finishedState, 0)()
                        })
                    }
                    Box(Modifier.weight(1f)) {
                        // Clearing selected alone returns to the picker, because that branch is
                        // checked before finished.
                        GradientButton("Другие сценарии", listOf(Color(0xFF5E7268), Color(0xFF3E4E46)), onClick = { selected = null })
                    }
                }
            } else {
                // stepIndex must lie in 0 until steps.size, or this index throws. Every scenario
                // here has three steps, so valid values are 0 to 2.
                val step = scenario.steps[stepIndex]
                // Shown one-based, so index 0 reads "Шаг 1 из 3".
                Text("Шаг ${stepIndex + 1} из ${scenario.steps.size}", Modifier.padding(top = 12.dp), color = Muted, fontSize = 12.sp, fontWeight = FontWeight.SemiBold, fontFamily = BodyFont, letterSpacing = 0.6.sp)
                Column(
                    Modifier.fillMaxWidth().padding(top = 8.dp)
                        .clip(RoundedCornerShape(14.dp))
                        .background(Color(0xF2FFFFFF))
                        .border(1.dp, Color(0x3314684F), RoundedCornerShape(14.dp))
                        .padding(12.dp)
                ) {
                    // The scenario title heads the scene card so the user keeps context while
                    // moving through the steps.
                    Text(scenario.title, color = Accent, fontSize = 11.sp, fontWeight = FontWeight.Bold, fontFamily = BodyFont, letterSpacing = 0.8.sp)
                    Text(step.scene, Modifier.padding(top = 5.dp), color = Ink, fontSize = 13.5.sp, fontFamily = BodyFont, lineHeight = 19.sp)
                }
                Text("Ваш ответ:", Modifier.padding(top = 12.dp, bottom = 2.dp), color = Muted, fontSize = 12.sp, fontFamily = BodyFont)
                // Each option is drawn from its index, and that index is what a tap passes on as
                // the pick.
                step.options.forEachIndexed { index, option ->
                    val isPicked = pickedIndex == index
                    // answered is the same for every option of a step, since it depends only on
                    // pickedIndex.
                    val answered = pickedIndex != null
                    // Before a pick, every option gets the same neutral border. After it, the
                    // picked option turns Accent if good or Danger if not, and all the rest fade,
                    // including a good option that was not picked. For example, picking index 1 on
                    // the first step of first_message, which is not good, gives that card a Danger
                    // border and leaves the good index 0 faded.
                    val borderColor = when {
                        !answered -> Color(0x241D2B26)
                        isPicked && option.good -> Accent
                        isPicked && !option.good -> Danger
                        else -> Color(0x181D2B26)
                    }
                    // The picked card also gets a faint tint; the others stay transparent.
                    Column(
                        Modifier.fillMaxWidth().padding(top = 8.dp)
                            .clip(RoundedCornerShape(13.dp))
                            .background(if (isPicked) Color(0x0A14684F) else Color(0x00F6F1E4))
                            .border(1.dp, borderColor, RoundedCornerShape(13.dp))
                            .clickable(enabled = !answered) {
                                // Keeps the pick and counts it when the option is a good one.
                                CounterAction(index, option, pickedState, totalState)()
                            }
                            .padding(horizontal = 12.dp, vertical = 10.dp)
                    ) {
                        Text(option.text, color = Ink, fontSize = 13.sp, fontFamily = BodyFont, lineHeight = 18.sp)
                        // The note appears only under the picked option, prefixed by a verdict
                        // chosen from option.good; unpicked options never reveal their notes.
                        if (isPicked && answered) {
                            Text(
                                (if (option.good) "Хороший выбор. " else "Мимо. ") + option.note,
                                Modifier.padding(top = 6.dp),
                                color = if (option.good) Success else Danger, fontSize = 11.5.sp, fontFamily = NoteFont, lineHeight = 16.sp
                            )
                        }
                    }
                }
                // The forward button appears only after a pick, so a step cannot be passed without
                // an answer.
                if (pickedIndex != null) {
                    Box(Modifier.fillMaxWidth().padding(top = 14.dp)) {
                        // The label depends on whether another step follows. With three steps,
                        // indexes 0 and 1 give "Следующий шаг", and index 2 gives "Итог сценария"
                        // because 3 < 3 is false.
                        SoftButton(if (stepIndex + 1 < scenario.steps.size) "Следующий шаг" else "Итог сценария", onClick = {
                            // Moves to the next step and clears the pick, or on the last step
                            // stores the run (the best score per scenario and the number of
                            // attempts), publishes the stored runs and shows the summary.
                            TalkStepAction(scenario, stepIndexState, pickedState, totalState, bestRunsState, finishedState)()
                        })
                    }
                }
            }
            // Leaves space below the last element so it does not end flush with the bottom of the
            // scroll.
            Spacer(Modifier.height(20.dp))
        }
    }
}
