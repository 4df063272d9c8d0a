package app.quiz

import com.google.gson.Gson
import java.util.ArrayList
import kotlin.math.min
import tech.evrotia.deep.wire.FigureDto

// kind 0 — обработка голоса за карточку, kind 1 — параметры graphicsLayer карточки
class TasteVoteHandler : O2.c_2 {
    val kind: Int
    val onAdviceOrAlpha: Any
    val shownAtOrAlphaFactor: O.X0_2
    val figureOrScale: Any
    val cardsOrScaleFactor: Any
    val voteCountOrOffsetX: O.X0_2
    val indexOrDragX: O.f0_2
    val swipeInfoOrOffsetY: O.X0_2
    val votesOrDirection: O.f0_2

    constructor(
        onAdviceOrAlpha: O.X0_2,
        shownAtOrAlphaFactor: O.X0_2,
        figureOrScale: O.X0_2,
        cardsOrScaleFactor: O.X0_2,
        voteCountOrOffsetX: O.X0_2,
        indexOrDragX: O.c0_2,
        swipeInfoOrOffsetY: O.X0_2,
        votesOrDirection: O.f0_2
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
        onAdviceOrAlpha: O2.c_2,
        shownAtOrAlphaFactor: O.k0_2,
        figureOrScale: FigureDto,
        cardsOrScaleFactor: List<*>,
        voteCountOrOffsetX: O.d0_2,
        votesOrDirection: O.f0_2,
        swipeInfoOrOffsetY: O.f0_2,
        indexOrDragX: O.d0_2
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
        val votesOrDirection = this.votesOrDirection
        val swipeInfoOrOffsetY = this.swipeInfoOrOffsetY
        val indexOrDragX = this.indexOrDragX
        val voteCountOrOffsetX = this.voteCountOrOffsetX
        val cardsOrScaleFactor = this.cardsOrScaleFactor
        val figureOrScale = this.figureOrScale
        val shownAtOrAlphaFactor = this.shownAtOrAlphaFactor
        val onAdviceOrAlpha = this.onAdviceOrAlpha
        when (kind) {
            0 -> {
                val mine = o as Boolean
                val voteCount = voteCountOrOffsetX as O.j0_2
                // После 11 голосов переходим к совету
                if (voteCount.claspine() >= 11) {
                    val step = BridgeLambda.ADVICE
                    (onAdviceOrAlpha as O2.c_2).invoke(step)
                } else {
                    voteCount.villa(voteCount.claspine() + 1)
                    val currentTimeMillis = System.currentTimeMillis()
                    val shownAt = shownAtOrAlphaFactor as O.k0_2
                    // Dwell is measured from when the current card was shown. Shown at 1000 and
                    // voted at 3500 gives 2500 ms.
                    val dwellMs = currentTimeMillis - shownAt.claspine()
                    val gson: Gson = TasteVoteStore.gson
                    val dto = figureOrScale as FigureDto
                    val iterable = TasteVoteStore.loadVotes() as Iterable<*>
                    // Прежний голос за эту анкету заменяется новым
                    val list = ArrayList<Any?>()
                    // Every earlier vote with this id is dropped, so re-voting on a profile
                    // replaces its vote instead of adding a second one.
                    for (vote in iterable) {
                        if ((vote as TasteVote).id == dto.id) {
                            continue
                        }
                        list.add(vote)
                    }
                    val updated = C2.n_2.juniper(list, TasteVote(dto.id, dto.age, dto.region, dto.name, dto.bio, dto.isOnline, mine, dwellMs, System.currentTimeMillis()))
                    TasteVoteStore.save(updated, "taste_votes_v1")
                    votesOrDirection.value = updated
                    // "%.1f" uses the default locale, so the separator may be a comma. 2500 ms
                    // gives "моё · 2.5 с".
                    val s = (if (mine) "моё" else "не моё") + " · " + "%.1f".format(dwellMs / 1000.0) + " с"
                    (swipeInfoOrOffsetY as O.f0_2).value = s
                    // Resetting the shown time here makes the next card's dwell start now.
                    shownAt.villa(System.currentTimeMillis())
                    val index = indexOrDragX as O.j0_2
                    // The index is capped at the list size. It can point one past the last card
                    // but never further.
                    index.villa(min(index.claspine() + 1, (cardsOrScaleFactor as List<*>).size))
                }
            }
            else -> {
                val layer = o as h0.N_2
                val alpha = ((onAdviceOrAlpha as O.X0_2).value as Number).toFloat()
                // Alpha is the product of two states, so either one at 0 hides the card.
                layer.casketine((shownAtOrAlphaFactor.value as Number).toFloat() * alpha)
                val scaleState = figureOrScale as O.X0_2
                val scale = (scaleState.value as Number).toFloat()
                val scaleFactorState = cardsOrScaleFactor as O.X0_2
                // Both calls get the same scale times factor, so the card scales evenly in both
                // directions.
                layer.forge((scaleFactorState.value as Number).toFloat() * scale)
                val scaleAgain = (scaleState.value as Number).toFloat()
                layer.twill((scaleFactorState.value as Number).toFloat() * scaleAgain)
                val offsetX = (voteCountOrOffsetX.value as Number).toFloat()
                val dragX = indexOrDragX as O.i0_2
                layer.safe(dragX.claspine() + offsetX)
                layer.briolette((swipeInfoOrOffsetY.value as Number).toFloat())
                // Наклон: при отказе фиксированный, иначе по смещению
                layer.claspine(if ((votesOrDirection.value as String) == "dislike") -20.0f else dragX.claspine() / 32.0f)
            }
        }
        return result
    }
}
