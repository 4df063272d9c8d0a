/*
 * Serves as either a vote handler or a graphics-layer block, fixed by the constructor used: the
 * FigureDto constructor sets kind 0, and the State constructor sets kind 1. Each field holds a
 * different object per kind, so invoke casts it back to what that constructor stored. A vote
 * replaces any earlier vote for the card's id, saves the list through ViewerStore, publishes it
 * and the summary text to states, resets the shown time and advances the index.
 */
package app.quiz

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import java.util.ArrayList
import kotlin.math.min
import tech.evrotia.deep.wire.FigureDto

// kind 0 — обработка голоса за карточку, kind 1 — параметры graphicsLayer карточки
class TasteVoteHandler : (Any?) -> Any {
    val kind: Int
    val onAdviceOrAlpha: Any
    val shownAtOrAlphaFactor: State<*>
    val figureOrScale: Any
    val cardsOrScaleFactor: Any
    val voteCountOrOffsetX: State<*>
    val indexOrDragX: MutableState<*>
    val swipeInfoOrOffsetY: State<*>
    val votesOrDirection: MutableState<Any?>

    constructor(
        onAdviceOrAlpha: State<Float>,
        shownAtOrAlphaFactor: State<Float>,
        figureOrScale: State<Float>,
        cardsOrScaleFactor: State<Float>,
        voteCountOrOffsetX: State<Float>,
        indexOrDragX: MutableFloatState,
        swipeInfoOrOffsetY: State<Float>,
        votesOrDirection: MutableState<Any?>
    ) {
        this.kind = 1
        this.onAdviceOrAlpha = onAdviceOrAlpha
        this.shownAtOrAlphaFactor = shownAtOrAlphaFactor
        this.figureOrScale = figureOrScale
        this.cardsOrScaleFactor = cardsOrScaleFactor
        this.voteCountOrOffsetX = voteCountOrOffsetX
        this.indexOrDragX = indexOrDragX
        this.swipeInfoOrOffsetY = swipeInfoOrOffsetY
        this.votesOrDirection = votesOrDirection
    }

    constructor(
        onAdviceOrAlpha: (Tab) -> Unit,
        shownAtOrAlphaFactor: MutableLongState,
        figureOrScale: FigureDto,
        cardsOrScaleFactor: List<*>,
        voteCountOrOffsetX: MutableIntState,
        votesOrDirection: MutableState<Any?>,
        swipeInfoOrOffsetY: MutableState<Any?>,
        indexOrDragX: MutableIntState
    ) {
        this.kind = 0
        this.onAdviceOrAlpha = onAdviceOrAlpha
        this.shownAtOrAlphaFactor = shownAtOrAlphaFactor
        this.figureOrScale = figureOrScale
        this.cardsOrScaleFactor = cardsOrScaleFactor
        this.voteCountOrOffsetX = voteCountOrOffsetX
        this.votesOrDirection = votesOrDirection
        this.swipeInfoOrOffsetY = swipeInfoOrOffsetY
        this.indexOrDragX = indexOrDragX
    }

    override fun invoke(o: Any?): Any {
        val result = Unit
        when (kind) {
            0 -> {
                // The argument must be a Boolean, true when the card is marked mine.
                val mine = o as Boolean
                val voteCount = voteCountOrOffsetX as MutableIntState
                // После 11 голосов переходим к совету
                if (voteCount.intValue >= 11) {
                    (onAdviceOrAlpha as (Tab) -> Unit).invoke(Tab.ADVICE)
                } else {
                    // Counting before storing means the eleventh stored vote leaves the count at
                    // 11, so the next call opens the advice tab and stores nothing.
                    voteCount.intValue = voteCount.intValue + 1
                    val currentTimeMillis = System.currentTimeMillis()
                    val shownAt = shownAtOrAlphaFactor as MutableLongState
                    // Dwell is the time since shownAt was last set, which also happens after each
                    // stored vote; shown at 10000 and voted at 13400 gives 3400 ms.
                    val dwellMs = currentTimeMillis - shownAt.longValue
                    val dto = figureOrScale as FigureDto
                    val iterable = ViewerStore.votes() as Iterable<*>
                    // Прежний голос за эту анкету заменяется новым
                    val list = ArrayList<Any?>()
                    for (vote in iterable) {
                        if ((vote as TasteVote).id == dto.id) {
                            continue
                        }
                        list.add(vote)
                    }
                    // The new vote goes last, after every older vote with this id has been
                    // dropped.
                    val updated = list + (TasteVote(dto.id, dto.age, dto.region, dto.name, dto.bio, dto.isOnline, mine, dwellMs, System.currentTimeMillis()))
                    ViewerStore.save(updated, "taste_votes_v1")
                    votesOrDirection.value = updated
                    // Dwell is formatted with one decimal in the default locale, so 3400 ms
                    // becomes 3.4 or 3,4 before the unit.
                    val s = (if (mine) "моё" else "не моё") + " · " + "%.1f".format(dwellMs / 1000.0) + " с"
                    (swipeInfoOrOffsetY as MutableState<Any?>).value = s
                    shownAt.longValue = System.currentTimeMillis()
                    val index = indexOrDragX as MutableIntState
                    // Capped at the card count, so the index can reach one past the last card but
                    // no further.
                    index.intValue = min(index.intValue + 1, (cardsOrScaleFactor as List<*>).size)
                }
            }
            else -> {
                val layer = o as GraphicsLayerScope
                // Layer mode: alpha is the product of two states, and each scale axis multiplies
                // the same scale by one factor state.
                val alpha = ((onAdviceOrAlpha as State<*>).value as Number).toFloat()
                layer.alpha = (shownAtOrAlphaFactor.value as Number).toFloat() * alpha
                val scaleState = figureOrScale as State<*>
                val scale = (scaleState.value as Number).toFloat()
                val scaleFactorState = cardsOrScaleFactor as State<*>
                layer.scaleX = (scaleFactorState.value as Number).toFloat() * scale
                val scaleAgain = (scaleState.value as Number).toFloat()
                layer.scaleY = (scaleFactorState.value as Number).toFloat() * scaleAgain
                val offsetX = (voteCountOrOffsetX.value as Number).toFloat()
                // The drag feeds both shift and tilt: a 64 px drag with zero offset shifts 64 and
                // tilts 2 degrees unless the direction is dislike.
                val dragX = indexOrDragX as MutableFloatState
                layer.translationX = dragX.floatValue + offsetX
                layer.translationY = (swipeInfoOrOffsetY.value as Number).toFloat()
                // Наклон: при отказе фиксированный, иначе по смещению
                layer.rotationZ = if ((votesOrDirection.value as String) == "dislike") -20.0f else dragX.floatValue / 32.0f
            }
        }
        return result
    }
}
