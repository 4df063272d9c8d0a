/*
 * Lists the trainer's tools on the overview, opens one of them over the whole viewer, and runs
 * each tool's flow. TrainerToolsCard turns every TrainerTool entry into a tappable card.
 * TrainerToolScreen picks the composable for the chosen entry and draws it under a title row with
 * a close control. Each tool keeps its step, answers and flags in remembered state local to its
 * own composable, so closing the tool drops that state. The tools pass this state to content
 * classes that draw their steps. Three tools raise a registration notice by setting a flag that
 * their AlertDialog watches.
 */
package app.quiz

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.callbacks.BridgeLambda
import app.cards.QuizScreens
import app.cards.BudgetItem
import app.cards.IdeaCatalog
import app.cards.IdeaTile
import app.cards.ChoiceColors
import app.cards.ScaffoldContent
import app.cards.DateIdeas
import app.cards.DeckData
import app.cards.MoodItem
import app.cards.RouletteScreen
import app.envelope.EnvelopeState
import app.envelope.Palette
import app.cards.IdeaResult
import app.cards.ManifestStepContent
import app.cards.SurveyState
import app.cards.SurveyContent
import app.cards.Postcard
import app.cards.QuizQuestions
import app.cards.TraitAxis
import app.cards.IndexStep
import app.cards.QuizCatalog
import app.cards.TalkDeck
import app.cards.QuizCardColors
import app.cards.SubscriptionContentLambda
import app.cards.TopFiveTopic
import app.core.Session
import app.theme.AppColors
import app.theme.AppFonts
import app.ui.SoftButton
import app.ui2.PrimaryButton

/** The trainer's tools, each opened from the overview. */
enum class TrainerTool(val title: String, val description: String) {
    /**
     * Declaration order is the order of the cards on the overview, because TrainerToolsCard
     * iterates entries.
     */
    ROULETTE("Рулетка идей", "Идея для встречи под ваш бюджет и настроение"),
    TOP_FIVE("Мои пять", "Список из пяти любимых вещей — готовый повод для разговора"),
    DECKS("Колоды вопросов", "Вопросы для лёгкой беседы и итог по вашим ответам"),
    LETTER("Конструктор письма", "Первое письмо по шагам"),
    MANIFEST("Манифест знакомства", "Несколько строк о том, кого и зачем вы ищете"),
    THIS_OR_THAT("Это или то", "Быстрый выбор из двух вариантов"),
    TRAITS("Тест черт и открытка", "Пять шкал характера и открытка с подписью"),
    IDEAS("Идеи и ситуации", "Карточки с вопросами и ситуациями для размышления"),
}

/** The list of tools on the overview. */
@Composable
fun TrainerToolsCard(onOpen: (TrainerTool) -> Unit) {
    Column {
        Text("Инструменты тренажёра", color = AppColors.textPrimary, fontSize = 17.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.display)
        // Every entry gets a card. A new entry also needs its own branch in the when of
        // TrainerToolScreen, which lists each entry.
        for (tool in TrainerTool.entries) {
            // clickable sits between the border and the inner padding, so the whole bordered card,
            // padding included, reacts to taps, while the top gap above it does not.
            Column(
                Modifier.fillMaxWidth().padding(top = 8.dp).clip(RoundedCornerShape(14.dp)).background(Color(0xF2FFFFFF))
                    .border(1.dp, Color(0x241D2B26), RoundedCornerShape(14.dp)).clickable { onOpen(tool) }.padding(12.dp),
            ) {
                Text(tool.title, color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.body)
                Text(tool.description, color = AppColors.textMuted, fontSize = 12.sp, fontFamily = AppFonts.body)
            }
        }
    }
}

/** One tool over the whole viewer, with its title and a way back. */
@Composable
fun TrainerToolScreen(tool: TrainerTool, onClose: () -> Unit) {
    // The opaque cream background covers whatever the viewer drew beneath this screen.
    Column(Modifier.fillMaxSize().background(Color(0xFFF7F3EA)).statusBarsPadding()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(tool.title, Modifier.weight(1f), color = AppColors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.display)
            Text(
                "Закрыть", Modifier.clip(RoundedCornerShape(10.dp)).background(Color(0x141D2B26)).clickable(onClick = onClose)
                    .padding(horizontal = 12.dp, vertical = 7.dp),
                color = AppColors.accent, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.body,
            )
        }
        // weight(1f) gives the tool all the height left under the title row, so each tool's
        // scrolling column gets a bounded height.
        Box(Modifier.weight(1f).fillMaxWidth()) {
            // Each tool's state lives inside its own composable, so opening another tool or
            // closing this one discards it.
            when (tool) {
                TrainerTool.TOP_FIVE -> TopFiveTool()
                TrainerTool.DECKS -> TalkDecksTool()
                TrainerTool.MANIFEST -> ManifestTool()
                TrainerTool.LETTER -> LetterTool()
                TrainerTool.TRAITS -> TraitsTool()
                TrainerTool.ROULETTE -> RouletteTool()
                TrainerTool.THIS_OR_THAT -> ThisOrThatTool()
                TrainerTool.IDEAS -> IdeasTool()
            }
        }
    }
}

@Composable
private fun ToolColumn(content: @Composable () -> Unit) {
    // Gives every tool the same vertically scrolling column and side padding. Content placed
    // inside it is measured with unbounded height.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 6.dp)) { content() }
}

/** "Мои пять": a topic, five entries, and the list put together from the filled ones. */
@Composable
private fun TopFiveTool() {
    // Stays null until a topic is picked, and the fields appear only after that.
    var topic by remember { mutableStateOf<TopFiveTopic?>(null) }
    // Keyed on topic, so picking another topic starts five fresh empty fields and also clears the
    // result below. There are always exactly five fields.
    val entries = remember(topic) { ArrayList(List(5) { mutableStateOf("") }) }
    val result = remember(topic) { mutableStateOf<String?>(null) }
    val clipboard = LocalClipboardManager.current
    ToolColumn {
        // The label lambda turns a null topic into an empty string, and choosing a topic replaces
        // the remembered one.
        QuizScreens.Selector("Выберите тему:", QuizCatalog.topFive, topic, { it?.title.orEmpty() }) { topic = it }
        val current = topic
        if (current != null) {
            // Indexes the five fields by hint position, so a topic is expected to have at most
            // five hints. Each edit keeps only the first 80 characters, and the hint text doubles
            // as the field's test tag.
            current.hints.forEachIndexed { i, hint ->
                OutlinedTextField(
                    entries[i].value, { entries[i].value = it.take(80) }, Modifier.fillMaxWidth().padding(top = 6.dp).testTag(hint),
                    label = { Text("${i + 1}. $hint") }, singleLine = true,
                )
            }
            Box(Modifier.padding(top = 12.dp)) {
                PrimaryButton("Собрать список") {
                    // Trims the entries, drops the empty ones and puts the rest into one line.
                    ChatAction(entries, { text: String -> result.value = text }, current, {}, 2)()
                }
            }
            // The result card appears only once a list has been put together. The copy button puts
            // exactly the shown text on the clipboard.
            result.value?.let { text ->
                Column(Modifier.padding(top = 12.dp).clip(RoundedCornerShape(14.dp)).background(Color(0xF2FFFFFF)).padding(12.dp)) {
                    Text(text, color = AppColors.textPrimary, fontSize = 14.sp, fontFamily = AppFonts.body, lineHeight = 20.sp)
                    Box(Modifier.padding(top = 8.dp)) { SoftButton("Скопировать") { clipboard.setText(AnnotatedString(text)) } }
                }
            }
        }
    }
}

/** Talk decks: a deck's questions one by one, then what the most chosen answer says. */
@Composable
private fun TalkDecksTool() {
    // Holds the chosen deck typed as Any?. The open branch below casts it to TalkDeck, so whatever
    // sets it must store a TalkDeck before open becomes true.
    val selection = remember { mutableStateOf<Any?>(null) }
    val open = remember { mutableStateOf(false) }
    ToolColumn {
        if (!open.value) {
            val colors = QuizCardColors(Color(0xF2FFFFFF), Color(0x241D2B26), AppColors.textPrimary, AppColors.textMuted)
            // The deck list receives the selection and the open flag it writes to, together with
            // the card colours built just above.
            SubscriptionContentLambda(colors, selection, open, 0)(null, currentComposer, 0)
        } else {
            // Going back only clears open. The selection stays as it was until another deck is
            // picked.
            DeckRun(selection.value as TalkDeck) { open.value = false }
        }
    }
}

@Composable
private fun DeckRun(deck: TalkDeck, onBack: () -> Unit) {
    // The index, the keys and the session are all keyed on deck.id, so opening another deck starts
    // again at question 0 with no answers.
    val index = remember(deck.id) { mutableIntStateOf(0) }
    val keys: MutableState<List<String>> = remember(deck.id) { mutableStateOf(emptyList()) }
    // The session is built around the same index state that this composable reads, so a change
    // made through the session shows here at once.
    val session = remember(deck.id) { Session(deck, index) }
    Text("${deck.emoji} ${deck.title}", color = AppColors.textPrimary, fontSize = 17.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.display)
    // The deck counts as finished once the index reaches the number of questions, and from then on
    // the result is shown.
    if (index.intValue < deck.questions.size) {
        val question = deck.questions[index.intValue]
        Text("Вопрос ${index.intValue + 1} из ${deck.questions.size}", Modifier.padding(top = 6.dp), color = AppColors.textMuted, fontSize = 12.sp, fontFamily = AppFonts.body)
        Text(question.text, Modifier.padding(top = 6.dp), color = AppColors.textPrimary, fontSize = 16.sp, fontFamily = AppFonts.body, lineHeight = 22.sp)
        for (option in question.options) {
            Text(
                option.label,
                Modifier.fillMaxWidth().padding(top = 8.dp).clip(RoundedCornerShape(12.dp)).background(Color(0xF2FFFFFF))
                    .border(1.dp, Color(0x241D2B26), RoundedCornerShape(12.dp))
                    .clickable { ViewAction(session, keys, option.key, 7)() }.padding(12.dp),
                color = AppColors.textPrimary, fontSize = 14.sp, fontFamily = AppFonts.body,
            )
        }
        // The link back to the previous question appears only from the second question on, so it
        // never shows on the first.
        if (index.intValue > 0) {
            Text("← предыдущий вопрос", Modifier.padding(top = 12.dp).clickable { IndexStep(index, 2)() }, color = AppColors.accent, fontSize = 12.5.sp, fontFamily = AppFonts.body)
        }
    } else {
        // Recomputed from the keys on each composition of the result branch.
        val result = deckResult(keys.value)
        Column(Modifier.padding(top = 12.dp).clip(RoundedCornerShape(14.dp)).background(Color(0xF2FFFFFF)).padding(14.dp)) {
            Text("${result.emoji} ${result.title}", color = AppColors.accent, fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.display)
            Text(result.text, Modifier.padding(top = 6.dp), color = AppColors.textPrimary, fontSize = 14.sp, fontFamily = AppFonts.body, lineHeight = 20.sp)
            Text("#${result.tag}", Modifier.padding(top = 6.dp), color = AppColors.textMuted, fontSize = 12.sp, fontFamily = AppFonts.body)
        }
        // Clears the keys before stepping the index, so the repeated run starts with no earlier
        // answers.
        Box(Modifier.padding(top = 12.dp)) { SoftButton("Пройти ещё раз") { keys.value = emptyList(); IndexStep(index, 0)() } }
        Box(Modifier.padding(top = 8.dp)) { SoftButton("Другие колоды", onBack) }
    }
}

/** The result of the most chosen answer key; a tie goes to the key chosen first. */
fun deckResult(keys: List<String>): IdeaResult {
    // Counts each key. distinct keeps the order of first appearance, and maxByOrNull returns the
    // first of several equal maxima, so a tie goes to the earlier key. For [b, a, a, b], both a
    // and b count 2 and distinct gives [b, a], so b wins. An empty list leaves best null, no
    // result matches, and the catalog's first result is returned.
    val counts = keys.groupingBy { it }.eachCount()
    val best = keys.distinct().maxByOrNull { counts.getValue(it) }
    return QuizCatalog.results.firstOrNull { it.key == best } ?: QuizCatalog.results.first()
}

/** The manifest builder: one short answer per step, then the manifest put together. */
@Composable
private fun ManifestTool() {
    // The answers list is sized to the steps and holds one text per step, all starting empty.
    val steps = DeckData.steps
    val stepIndex = remember { mutableIntStateOf(0) }
    val answers = remember { mutableStateOf(List(steps.size) { "" }) }
    val colors = remember { SurveyState() }
    ToolColumn {
        if (stepIndex.intValue < steps.size) {
            // The last flag is true only on the final step, for example at index 3 of 4 steps.
            val content = ManifestStepContent(steps[stepIndex.intValue], colors, stepIndex.intValue == steps.size - 1, stepIndex, answers)
            Column { content.invoke(this, currentComposer, 0) }
        } else {
            Text("Мой манифест", color = AppColors.textPrimary, fontSize = 19.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.display)
            Column(Modifier.padding(top = 10.dp).clip(RoundedCornerShape(14.dp)).background(Color(0xF2FFFFFF)).padding(14.dp)) {
                // Only non-blank answers are shown, trimmed, each under its step prompt, so a
                // skipped step leaves no gap.
                steps.forEachIndexed { i, step ->
                    val answer = answers.value[i].trim()
                    if (answer.isNotEmpty()) {
                        Text(step.prompt, Modifier.padding(top = 6.dp), color = AppColors.textMuted, fontSize = 12.sp, fontFamily = AppFonts.body)
                        Text(answer, color = AppColors.textPrimary, fontSize = 15.sp, fontFamily = AppFonts.body, lineHeight = 21.sp)
                    }
                }
            }
            // Steps back to the start but does not clear answers, so the earlier texts are still
            // held in the answers state.
            Box(Modifier.padding(top = 12.dp)) { SoftButton("Изменить ответы") { IndexStep(stepIndex, 0)() } }
        }
    }
}

/** The letter builder: one phrase per step, the letter put together, and the envelopes of the day. */
@Composable
private fun LetterTool() {
    // The letter takes one phrase per entry of DeckData.deck, and the answers list is sized to
    // match.
    val steps = DeckData.deck
    val stepIndex = remember { mutableIntStateOf(0) }
    val answers = remember { mutableStateOf(List(steps.size) { "" }) }
    val palette = remember { Palette() }
    val envelope = remember { mutableIntStateOf(0) }
    // Typed Any? but only ever compared with true. The envelope cards receive it and may set it.
    val chatAsked: MutableState<Any?> = remember { mutableStateOf(false) }
    ToolColumn {
        if (stepIndex.intValue < steps.size) {
            val content = BridgeLambda(steps[stepIndex.intValue], palette, answers, stepIndex, 3)
            Column { content.invoke(this, currentComposer, 0) }
        } else {
            Text("Ваше письмо", color = AppColors.textPrimary, fontSize = 19.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.display)
            // Joins the non-empty phrases with single spaces, so ["A", "", "B"] gives "A B". A
            // phrase of spaces alone is not empty and is kept.
            Text(
                answers.value.filter { it.isNotEmpty() }.joinToString(" "),
                Modifier.padding(top = 10.dp).clip(RoundedCornerShape(14.dp)).background(Color(0xF2FFFFFF)).padding(14.dp),
                color = AppColors.textPrimary, fontSize = 15.sp, fontFamily = AppFonts.body, lineHeight = 22.sp,
            )
            Box(Modifier.padding(top = 10.dp, bottom = 16.dp)) { SoftButton("Изменить письмо") { IndexStep(stepIndex, 0)() } }
            Text("Конверты дня", Modifier.padding(bottom = 8.dp), color = AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.display)
            // The envelope index is zero-based, so envelope 0 of 5 reads "✉ 1/5".
            val badge = EnvelopeState("✉ ${envelope.intValue + 1}/${DeckData.cards.size}")
            val cards = BridgeLambda(palette, envelope, badge, chatAsked, 2)
            Column { cards.invoke(this, currentComposer, 0) }
        }
    }
    // The notice shows only while the flag is exactly true, and dismissing it sets the flag back
    // to false.
    if (chatAsked.value == true) {
        AlertDialog(
            onDismissRequest = { chatAsked.value = false },
            text = { Text("Переписка открывается в полной версии приложения, после регистрации. Письмо можно переписать от руки или скопировать.") },
            confirmButton = { remember(chatAsked) { DialogButtonsContent(chatAsked, 0) }.invoke(currentComposer, 0) },
        )
    }
}

/**
 * The trait test: each question moves one scale (left answer down, right answer up); then the
 * result with its summary, and postcards to sign.
 */
@Composable
private fun TraitsTool() {
    val questions = QuizQuestions.items
    val step = remember { mutableIntStateOf(0) }
    // Maps an axis name to its running sum of moves and starts empty, so an axis that was never
    // moved has no entry at all.
    val counts: MutableState<Any?> = remember { mutableStateOf(emptyMap<String, Int>()) }
    val input: MutableState<Any?> = remember { mutableStateOf("") }
    val postcard: MutableState<Any?> = remember { mutableStateOf(null) }
    val choosing = remember { mutableStateOf(false) }
    val sendAsked: MutableState<Any?> = remember { mutableStateOf(false) }
    val palette = remember { app.cards.Palette() }
    val clipboard = LocalClipboardManager.current
    ToolColumn {
        // The postcard state is typed Any?, and only Postcard values are written to it below.
        val chosen = postcard.value as Postcard?
        when {
            // The branch order sets the priority: a chosen postcard comes before the picker, and
            // the picker before the questions. The result therefore shows only when none of them
            // applies.
            chosen != null -> {
                val content = SurveyContent(palette, postcard, input, chosen, "Подпись видна на открытке", sendAsked)
                Column { content.invoke(this, currentComposer, 0) }
            }
            // Tapping a card stores it, which on the next composition moves to the signing branch
            // above.
            choosing.value -> {
                Text("Выберите открытку", color = AppColors.textPrimary, fontSize = 17.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.display)
                for (card in QuizQuestions.postcards) {
                    Text(
                        "${card.emoji} ${card.title}",
                        Modifier.fillMaxWidth().padding(top = 8.dp).clip(RoundedCornerShape(12.dp)).background(Color(0xF2FFFFFF))
                            .clickable { postcard.value = card }.padding(12.dp),
                        color = AppColors.textPrimary, fontSize = 15.sp, fontFamily = AppFonts.body,
                    )
                }
                // Closes the picker only. The counts and the step stay as they were, so the result
                // shows again.
                Text("← К результату", Modifier.padding(top = 12.dp).clickable { choosing.value = false }, color = AppColors.accent, fontSize = 12.5.sp, fontFamily = AppFonts.body)
            }
            step.intValue < questions.size -> {
                val pair = questions[step.intValue]
                // The axes repeat by question index: with 5 axes, indexes 0 and 5 both move the
                // first axis, and index 7 moves the third.
                val axis = TraitAxis.entries[step.intValue % TraitAxis.entries.size]
                Text("Вопрос ${step.intValue + 1} из ${questions.size}", color = AppColors.textMuted, fontSize = 12.sp, fontFamily = AppFonts.body)
                Text("Что вам ближе?", Modifier.padding(top = 6.dp), color = AppColors.textPrimary, fontSize = 17.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.display)
                // The left answer moves the axis by -1 and the right answer by +1, so after
                // answering left then right on one axis its sum is back to 0.
                for ((answer, move) in listOf(pair.left to -1, pair.right to 1)) {
                    Text(
                        answer,
                        Modifier.fillMaxWidth().padding(top = 10.dp).clip(RoundedCornerShape(12.dp)).background(Color(0xF2FFFFFF))
                            .border(1.dp, Color(0x241D2B26), RoundedCornerShape(12.dp))
                            .clickable {
                                // Both writes happen in one click: the new counts first, then the
                                // step. The next composition shows the following question, or the
                                // result after the last one.
                                counts.value = traitCounts(counts.value as Map<String, Int>, axis, move)
                                step.intValue += 1
                            }.padding(14.dp),
                        color = AppColors.textPrimary, fontSize = 15.sp, fontFamily = AppFonts.body,
                    )
                }
            }
            else -> {
                // The result content gets a callback that copies a text to the clipboard and one
                // that opens the postcard picker, along with the counts and the step.
                val content = SurveyContent(palette, { text: String -> clipboard.setText(AnnotatedString(text)) }, { choosing.value = true }, counts, step, input)
                Column { content.invoke(this, currentComposer, 0) }
            }
        }
    }
    // Same pattern as the other tools: the notice shows only while the flag is exactly true.
    if (sendAsked.value == true) {
        AlertDialog(
            onDismissRequest = { sendAsked.value = false },
            text = { Text("Открытки отправляются в чат в полной версии приложения, после регистрации.") },
            confirmButton = { remember(sendAsked) { DialogButtonsContent(sendAsked, 3) }.invoke(currentComposer, 0) },
        )
    }
}

/** The counts of the trait test after one answer: [move] (-1 or +1) added to [axis]. */
fun traitCounts(counts: Map<String, Int>, axis: TraitAxis, move: Int): Map<String, Int> =
    counts + (axis.name to (counts[axis.name] ?: 0) + move)

/** The date-idea roulette: budget and mood, a spin, and the idea it lands on. */
@Composable
private fun RouletteTool() {
    // The roulette starts on FREE and CALM. Both are held as Any? and cast back to BudgetItem and
    // MoodItem when the ideas are looked up.
    val budget: MutableState<Any?> = remember { mutableStateOf(BudgetItem.FREE) }
    val mood: MutableState<Any?> = remember { mutableStateOf(MoodItem.CALM) }
    // Holds the title of the idea landed on, or null, and it is matched against the titles of the
    // current list.
    val selected: MutableState<Any?> = remember { mutableStateOf(null) }
    val loading = remember { mutableStateOf(false) }
    val chatAsked: MutableState<Any?> = remember { mutableStateOf(false) }
    // Remembered outside the key block, so the animation value carries over when the budget or
    // mood changes.
    val anim = remember { Animatable(0f) }
    val scope = rememberCoroutineScope()
    val colors = remember { SurveyState() }
    ToolColumn {
        // A new budget or mood starts a new reel, so the reel never shows an idea of another list.
        key(budget.value, mood.value) {
            // picked is null when the stored title is not in this list, for example after the
            // budget changes. The screen then falls back to the first idea.
            val items = DateIdeas.forChoice(budget.value as BudgetItem, mood.value as MoodItem)
            val picked = items.firstOrNull { it.title == selected.value }
            val screen = RouletteScreen(budget, mood, colors, items, scope, anim, picked, selected, picked ?: items.first(), loading, chatAsked)
            Column { screen.invoke(this, currentComposer, 0) }
        }
    }
    if (chatAsked.value == true) {
        AlertDialog(
            onDismissRequest = { chatAsked.value = false },
            text = { Text("Предложить идею в чате можно в полной версии приложения, после регистрации.") },
            confirmButton = { remember(chatAsked) { DialogButtonsContent(chatAsked, 2) }.invoke(currentComposer, 0) },
        )
    }
}

/** This or that: one pair at a time, picked by a tap on a half or a swipe to its side. */
@Composable
private fun ThisOrThatTool() {
    // The pairs are held in state and passed on to the content, so the list can be swapped while
    // the tool is open.
    val items = remember { mutableStateOf(QuizCatalog.pairs) }
    val index = remember { mutableIntStateOf(0) }
    val answers = remember { mutableStateOf(emptyList<Int>()) }
    // The swipe offset and phase are remembered at tool level and shared with the content for each
    // pair.
    val offset = remember { mutableFloatStateOf(0f) }
    val phase = remember { mutableIntStateOf(0) }
    val haptics = LocalHapticFeedback.current
    val scope = rememberCoroutineScope()
    val colors = remember { ChoiceColors() }
    ToolColumn {
        // The summary shows once the index passes the last pair.
        if (index.intValue < items.value.size) {
            val content = ScaffoldContent(colors, index, items, items.value[index.intValue], haptics, answers, scope, offset, phase)
            Column { content() }
        } else {
            Text("Ваш выбор", color = AppColors.textPrimary, fontSize = 19.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.display)
            items.value.forEachIndexed { i, pair ->
                val picked = if (answers.value.getOrNull(i) == 1) pair.right else pair.left
                Text("${pair.left} или ${pair.right}: $picked", Modifier.padding(top = 6.dp), color = AppColors.textPrimary, fontSize = 15.sp, fontFamily = AppFonts.body)
            }
            // Clears the answers before stepping the index, so the next round records from empty.
            Box(Modifier.padding(top = 12.dp)) { SoftButton("Ещё раз") { answers.value = emptyList(); IndexStep(index, 0)() } }
        }
    }
}

/** Idea cards: a card's intro, then its question or its timed situation. */
@Composable
private fun IdeasTool() {
    var open by remember { mutableStateOf<IdeaTile?>(null) }
    var started by remember { mutableStateOf(false) }
    val answers = remember { mutableStateOf(emptyMap<String, String>()) }
    val bounds = IdeaCatalog.bounds
    ToolColumn {
        val tile = open
        // Going back clears both the open tile and the started flag, so the next tile opens on its
        // intro.
        val back = { open = null; started = false }
        // Valid only while a tile is open, because it dereferences the tile with !!. Each answer
        // is stored under the tile id, replacing any earlier one, so the count below counts tiles
        // answered, not answers given.
        val keep = { answer: String -> answers.value = answers.value + (tile!!.id to answer) }
        when {
            tile == null -> {
                offersList(bounds, IdeaCatalog.tiles) { open = it }
                if (answers.value.isNotEmpty()) {
                    Text("Ваши ответы: ${answers.value.size}", Modifier.padding(top = 12.dp), color = AppColors.textMuted, fontSize = 12.sp, fontFamily = AppFonts.body)
                }
            }
            !started -> notes(tile, bounds) { started = true }
            else -> {
                // A tile's id is matched against question tags first. If both a question and a
                // situation match, the question wins; if neither matches, nothing is drawn.
                val question = IdeaCatalog.questions.firstOrNull { it.tag == tile.id }
                val situation = IdeaCatalog.situations.firstOrNull { it.tag == tile.id }
                if (question != null) multiChoice(question, bounds, back, keep)
                else if (situation != null) timed(situation, bounds, back, keep)
            }
        }
    }
}
