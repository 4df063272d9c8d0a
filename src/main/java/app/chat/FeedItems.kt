/*
 * Builds the cards of the dashboard list from a Feed: a greeting with counters, the user's own
 * row, a profile to react to, a short search preview, activity, advice, a chats hint and a
 * subscription offer. Most cards are wrapped in the private section helper, which gives a padded
 * white rounded block with an optional bold title. Navigation and purchases leave only through the
 * lambdas passed in. Tabs are named either by a Tab value or by the Tab's name string, depending
 * on the callback. Only profileOfTheDay keeps anything across recompositions: its two remembered
 * reaction callbacks.
 */
package app.chat

import app.cards.SubscriptionContentLambda
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.session.Feed
import app.theme.AppColors
import app.theme.HeadingFont
import app.ui2.PrimaryButton
import tech.evrotia.deep.wire.FigureDto
import tech.evrotia.deep.wire.ActivityResponse

// The items of the dashboard list (see feedContent).

@Composable
private fun section(title: String?, content: @Composable () -> Unit) {
    // The outer horizontal 16dp padding comes before the clip and background, so the white block
    // is inset from the screen edge. The inner 16dp comes after, so it pads the content inside the
    // white area. Reordering these modifiers changes which padding is white.
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp).clip(RoundedCornerShape(18.dp))
            .background(Color.White).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // A null title draws no heading, so the content starts at the top of the block.
        title?.let {
            Text(it, color = AppColors.titleText, fontSize = 19.sp, fontFamily = HeadingFont, fontWeight = FontWeight.Bold)
        }
        content()
    }
}

/** Greeting and the counters of likes and matches; each counter opens its tab. */
@Composable
internal fun dashboardHeader(ads: Feed, onOpenTab: (Any?) -> Unit, onOpenTabNamed: (String) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Здравствуйте, ${ads.user.name}!", color = AppColors.titleText, fontSize = 20.sp, fontFamily = HeadingFont)
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // The likes counter hands the Tab value itself to onOpenTab, while the matches counter
            // hands the Tab's name string to onOpenTabNamed; the caller must accept both forms.
            ChatComposables.chatToggle("Симпатии к вам: ${ads.dashboard.likes}", false) { onOpenTab(Tab.Work) }
            ChatComposables.chatToggle("Пары: ${ads.dashboard.matches}", false) { onOpenTabNamed(Tab.Talks.name) }
        }
        // The allowance row appears only when the plan is exactly the string "free"; every other
        // plan value hides it.
        if (ads.dashboard.plan == "free") {
            // The day's allowance is what is left plus the swipes already made. For example,
            // remaining 3 and swipesToday 7 give a total of 10, so TextRow gets 3 / 10 = 0.3.
            val total = ads.dashboard.remaining + ads.dashboard.swipesToday
            // A total of 0 passes -1 instead of dividing by zero; -1 is the same value the
            // activity rows pass for plain counters.
            ChatComposables.TextRow(
                "Симпатий на сегодня осталось", "${ads.dashboard.remaining}",
                if (total > 0) ads.dashboard.remaining.toFloat() / total else -1f,
            )
        }
    }
}

/** The user's own profile in one line, with the plan when [feedAd]; a tap opens the profile tab. */
@Composable
internal fun ownProfileRow(feed: Feed, showUpsell: Boolean, feedAd: Boolean, onOpenTabNamed: (String) -> Unit) {
    // The profile's name is preferred; the account's user name is used when the profile or its
    // name is null.
    val name = feed.profile?.name ?: feed.user.name
    section(null) {
        Row(Modifier.fillMaxWidth().clickable { onOpenTabNamed(Tab.Profile.name) }, verticalAlignment = Alignment.CenterVertically) {
            // A FigureDto is built on the spot from the user's id, the chosen name and 0 as its
            // third argument. Its avatar again prefers the profile's over the user's.
            ChatComposables.photo(
                FigureDto(feed.user.id, name, 0, avatar = feed.profile?.avatar ?: feed.user.avatar),
                Modifier.size(48.dp).clip(CircleShape),
            )
            Spacer(Modifier.width(12.dp))
            Column {
                Text("Ваша анкета: $name", color = AppColors.textPrimary, fontSize = 16.sp)
                // The plan line shows only when feedAd is set. showUpsell then chooses between the
                // free-plan label and the label of dashboard.plan.
                if (feedAd) {
                    Text(
                        if (showUpsell) "Бесплатный тариф" else "Подписка: ${SubscriptionContentLambda.planLabel(feed.dashboard.plan)}",
                        color = AppColors.textMuted, fontSize = 13.sp,
                    )
                }
            }
        }
    }
}

/**
 * The dashboard profile to like or dislike. When the free plan's likes for today are used up the
 * card is hidden and a subscription is offered instead.
 */
@Composable
internal fun profileOfTheDay(
    counter: MutableIntState,
    onPurchaseBoost: () -> Unit,
    onPurchaseFreeBalance: (pack: String?) -> Unit,
    onReact: (reaction: String, persona: FigureDto) -> Unit,
    persona: Feed,
    showUpsell: Boolean,
    feedAd: Boolean,
) {
    val figure = persona.dashboardProfile
    // The handler is remembered per figure and onReact. With no profile of the day it is a
    // do-nothing lambda, so the card always gets a callable handler.
    val onAction: (String) -> Unit = remember(figure, onReact) { figure?.let { FigureActionHandler(onReact, it) } ?: { _ -> } }
    // A swipe is acted on only if its id equals the current figure's id. For example, with figure
    // 42 shown, a swipe reported for id 41 does nothing, so a swipe from a previous card never
    // reacts to the new one.
    val onSwipe: (String, Int) -> Unit = remember(figure, onReact) { { c, id -> if (figure != null && figure.id == id) onReact(c, figure) } }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            "Анкета дня", Modifier.padding(horizontal = 20.dp), color = AppColors.titleText, fontSize = 19.sp,
            fontFamily = HeadingFont, fontWeight = FontWeight.Bold,
        )
        // The card is composed in every case; the notes below are added after it, not in its
        // place.
        swipeCardItem(persona, !showUpsell, feedAd, onAction, onSwipe, {}, counter)
        // All four conditions must hold: feedAd, showUpsell, swipesFinished, and a plan equal to
        // "free".
        val used = feedAd && showUpsell && persona.dashboard.swipesFinished && persona.dashboard.plan == "free"
        // The branches are checked in order, so when the likes are used up and there is also no
        // figure, only the subscription offer appears. That offer passes null as the pack.
        when {
            used -> section(null) {
                Text("Симпатии на сегодня закончились", color = AppColors.textPrimary, fontSize = 16.sp)
                PrimaryButton("Оформить подписку", onClick = { onPurchaseFreeBalance(null) })
            }
            figure == null -> ChatComposables.emptyNote("Сейчас нет новых подходящих анкет")
        }
        // The boost link needs remaining 0 while the used-up block is not shown, so the two offers
        // never appear together. For example, remaining 0 with swipesFinished false shows the
        // link.
        if (showUpsell && !used && persona.dashboard.remaining == 0) {
            TextButton(onClick = onPurchaseBoost, modifier = Modifier.padding(horizontal = 12.dp)) {
                Text("Больше симпатий с подпиской", color = AppColors.accent)
            }
        }
    }
}

/** The first profiles of the search, with a way to all of them. */
@Composable
internal fun searchPreview(feed: Feed, onOpenTabNamed: (String) -> Unit) {
    // With no profiles the whole section is skipped rather than drawn as an empty block.
    if (feed.profiles.isEmpty()) return
    section("Анкеты для вас") {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // At most three profiles are shown. Each column has weight 1, so two profiles take
            // half the row each and three take a third.
            feed.profiles.take(3).forEach { figure ->
                Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                    ChatComposables.photo(figure, Modifier.size(72.dp).clip(CircleShape))
                    Text(figure.name, color = AppColors.textPrimary, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
        }
        TextButton(onClick = { onOpenTabNamed(Tab.People.name) }) {
            Text("Все анкеты", color = AppColors.accent)
        }
    }
}

/** The user's activity: views today, rating, likes and matches. */
@Composable
internal fun activitySection(track: ActivityResponse) {
    section("Ваша активность") {
        ChatComposables.TextRow("Просмотры сегодня", "${track.viewsToday}", -1f)
        // The rating string is scaled by 5; for example "4.5" gives 0.9. Text that does not parse
        // gives -5 / 5 = -1, the same value the counter rows pass.
        ChatComposables.TextRow("Рейтинг", track.rating, (track.rating.toFloatOrNull() ?: -5f) / 5f)
        ChatComposables.TextRow("Отметили вас", "${track.likes}", -1f)
        ChatComposables.TextRow("Пары", "${track.matches}", -1f)
    }
}

/** A piece of advice from the server, with a way to act on it. */
@Composable
internal fun adviceSection(advice: String, onFill: () -> Unit) {
    section("Совет") {
        Text(advice, color = AppColors.textPrimary, fontSize = 16.sp)
        // The button calls onFill, whatever that callback does; the label only promises to open
        // the profile.
        TextButton(onClick = onFill) { Text("Открыть профиль", color = AppColors.accent) }
    }
}

/** Where matches lead: the chats tab. */
@Composable
internal fun chatsHint(onOpenTabNamed: (String) -> Unit) {
    section(null) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The text has weight 1, so it takes whatever width the button leaves and wraps within
            // it.
            Text(
                "Когда симпатия взаимна, можно начать переписку", Modifier.weight(1f),
                color = AppColors.textSecondary, fontSize = 15.sp,
            )
            TextButton(onClick = { onOpenTabNamed(Tab.Talks.name) }) { Text("К перепискам", color = AppColors.accent) }
        }
    }
}

/** The free plan's offer of a subscription. */
@Composable
internal fun boostPayWall(onPurchaseBoost: () -> Unit) {
    section("Подписка") {
        Text(
            "На бесплатном тарифе число симпатий в день ограничено. С подпиской — без ограничений.",
            color = AppColors.textSecondary, fontSize = 15.sp,
        )
        // The same onPurchaseBoost callback is used here and by the boost link in profileOfTheDay.
        PrimaryButton("Оформить подписку", onClick = onPurchaseBoost)
    }
}
