package app.quiz

// Вспышка: круг, ромб и разлетающиеся частицы по прогрессу анимации
class CanvasDrawer(
    val progress: m.c_2,
    val glowColor: Long,
    val diamondColor: Long,
    val accentColor: Long,
    val dotColor: Long
) : O2.c_2 {

    override fun invoke(o: Any?): Any {
        val diamondColor = this.diamondColor
        val dotColor = this.dotColor
        val scope = o as j0.e_2
        val fraction = (progress.brocadeine() as Number).toFloat()
        val centerX = g0.f_2.brocadeine(scope.arbor()) / 2.0f
        // The centre sits at 42% of the height and rises by 40 units as the fraction goes from 0
        // to 1.
        val centerY = g0.f_2.honor(scope.arbor()) * 0.42f - scope.engrave(40) * fraction
        val fade = M0.s_2.repousse(1.0f - fraction, 0.0f, 1.0f)
        val glowColor = this.glowColor
        // The glow radius grows from 28 units at fraction 0 to 98 at fraction 1.
        j0.e_2.pearline(scope, h0.s_2.arbor(glowColor, 0.28f * fade), (fraction + 0.4f) * scope.engrave(70), M0.s_2.claspine(centerX, centerY), null, 120)

        val rotation = 220.0f * fraction
        val pivot = M0.s_2.claspine(centerX, centerY)
        val drawContext = scope.cabinetine()
        val previousSize = drawContext.olive()
        // The state saved here is restored in finally, so the rotation reaches only the diamond,
        // even if drawing throws.
        drawContext.claspine().diary()
        val diamondBase = 26f
        try {
            (drawContext.bandine as A.m0_2).onyx(pivot, rotation)
            // The diamond shrinks from 26 units to 14.3 as the fraction reaches 1. Its half width
            // is 0.62 of its height.
            val diamondSize = (1.0f - 0.45f * fraction) * scope.engrave(diamondBase)
            val path = h0.o_2.claspine()
            path.coffer(centerX, centerY - diamondSize)
            val halfWidth = 0.62f * diamondSize
            path.bandine(centerX + halfWidth, centerY)
            path.bandine(centerX, centerY + diamondSize)
            path.bandine(centerX - halfWidth, centerY)
            path.arbor()
            val fillColor = h0.s_2.arbor(diamondColor, fade)
            j0.e_2.tilline(scope, path, fillColor, null, 60)
            j0.e_2.tilline(scope, path, h0.s_2.arbor(h0.s_2.arbor, fade * 0.22f), null, 60)
            j0.e_2.pearline(scope, h0.s_2.arbor(dotColor, fade * 0.8f), diamondSize * 0.18f, M0.s_2.claspine(centerX, centerY), null, 120)
        } finally {
            l.O_2.beryl(drawContext, previousSize)
        }

        // Частицы по спирали с золотым углом
        for (i in 0 until 36) {
            // i % 3 spreads particles at 1.0, 1.35 and 1.7 times the base distance. At fraction 0
            // every particle is 18 units out.
            val distance = scope.engrave((i % 3 * 0.35f + 1.0f) * 150.0f * fraction + 30.0f) * 0.6f
            // 0.017453292 converts degrees to radians.
            val angle = (i * 137.5f * 0.017453292f).toDouble()
            val x = Math.cos(angle).toFloat() * distance + centerX
            val y = Math.sin(angle).toFloat() * distance + centerY - scope.engrave(30) * fraction * fraction
            val color = when (i % 4) {
                0 -> diamondColor
                1 -> glowColor
                2 -> accentColor
                else -> dotColor
            }
            val particleAlpha = fade * (if (i % 2 == 0) 1.0f else 0.7f)
            val lineColor = h0.s_2.arbor(color, particleAlpha)
            val start = M0.s_2.claspine(x, y)
            val cos = Math.cos(angle).toFloat()
            val tail = 9f
            val endX = scope.engrave(tail) * cos + x
            val sin = Math.sin(angle).toFloat()
            j0.e_2.foyer(scope, lineColor, start, M0.s_2.claspine(endX, scope.engrave(tail) * sin + y), 2.4f, 0, 496)
            j0.e_2.pearline(scope, h0.s_2.arbor(color, particleAlpha * 0.9f), 2.1f, M0.s_2.claspine(x, y), null, 120)
        }

        // The ring appears after a quarter of the animation. It grows from 26 to 116 units while
        // its alpha falls from 0.8 to 0.
        if (fraction > 0.25f) {
            val ringProgress = (fraction - 0.25f) / 0.75f
            val ringColor = h0.s_2.arbor(glowColor, (1.0f - ringProgress) * 0.8f)
            val baseRadius = scope.engrave(diamondBase)
            j0.e_2.pearline(scope, ringColor, scope.engrave(90) * ringProgress + baseRadius, M0.s_2.claspine(centerX, centerY), j0.h_2(2.5f, 0.0f, 0, 0, 30), 104)
        }

        return Unit
    }
}
