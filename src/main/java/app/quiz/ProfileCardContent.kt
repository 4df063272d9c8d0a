/*
 * Draws one swipeable profile card: a rounded, shadowed box that is shifted and tilted from drag
 * state held by the caller, with a cropped image at the top, a bottom text block over a gradient,
 * and a corner label once the horizontal offset passes 40 either way. The function only reads
 * offsetX and rotation, so the caller must update them while dragging. Those reads inside
 * graphicsLayer move the card, and the reads in the label conditions decide which label shows.
 */
package app.quiz

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AccentColor
import app.theme.BodyFont
import app.theme.DisplayFont
import app.theme.RejectColor
import app.theme.TextPrimary
import app.theme.TextSecondary
import app.ui2.ThumbnailImage
import tech.evrotia.deep.wire.FigureDto

/**
 * Takes state holders rather than plain floats so that each read below follows the caller's live
 * drag values.
 */
@Composable
internal fun AnimatedContentScope.ProfileCardContent(
    profile: FigureDto,
    offsetX: MutableFloatState,
    rotation: State<Float>,
) {
    // Order matters here: the shadow comes before the clip so it is not cut off, the clip comes
    // before the background so the fill takes the rounded shape, and the border is drawn last on
    // top.
    Box(
        Modifier
            .fillMaxSize()
            // Follows the drag of the card.
            .graphicsLayer {
                // graphicsLayer works in pixels, so an offsetX of 50 shifts the card 50 px right
                // and also passes the 40 threshold used for the labels below.
                translationX = offsetX.floatValue
                rotationZ = rotation.value
            }
            .shadow(
                12.dp,
                RoundedCornerShape(24.dp),
                ambientColor = Color.Black.copy(alpha = 0.16f),
                spotColor = AccentColor.copy(alpha = 0.18f),
            )
            .clip(RoundedCornerShape(24.dp))
            .background(Color(0xFFFDFBF4))
            .border(1.dp, Color(0x2E1D2B26), RoundedCornerShape(24.dp))
    ) {
        // A null avatar is passed as an empty string. An aspect ratio of 0.75 makes the image
        // taller than wide, so a 300 dp wide card gets a 400 dp tall image. The fill colour shows
        // wherever the image does not cover the area.
        ThumbnailImage(
            profile.avatar ?: "",
            profile.name,
            Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .aspectRatio(0.75f)
                .background(Color(0xFFF6F1E4)),
            ContentScale.Crop,
            true,
        )
        // The column sits over the lower part of the image. Its gradient stays transparent for the
        // first half and then fades to opaque at the bottom, so the text stays readable.
        Column(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        listOf(Color(0x00FFFFFF), Color(0x00F7F3EA), Color(0xFFF7F3EA))
                    )
                )
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the name all the width the dot does not need, so a long name is
                // cut to one line with an ellipsis instead of pushing the dot out.
                Text(
                    "${profile.name}, ${profile.age}",
                    Modifier.weight(1f),
                    color = TextPrimary,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = DisplayFont,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The 9 dp dot is drawn only for an online profile.
                if (profile.isOnline) {
                    Box(
                        Modifier
                            .size(9.dp)
                            .clip(CircleShape)
                            .background(Color(0xFF2E8B6E))
                    )
                }
            }
            // A null or blank region omits this line entirely, so no empty gap is left.
            if (!profile.region.isNullOrBlank()) {
                Text(
                    profile.region!!,
                    Modifier.padding(top = 2.dp),
                    color = TextSecondary,
                    fontSize = 13.sp,
                    fontFamily = BodyFont,
                )
            }
            // The bio is limited to two lines of 18 sp, with an ellipsis for the rest.
            if (!profile.bio.isNullOrBlank()) {
                Text(
                    profile.bio!!,
                    Modifier.padding(top = 5.dp),
                    color = TextSecondary,
                    fontSize = 13.sp,
                    fontFamily = BodyFont,
                    lineHeight = 18.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
        // Hint shown while the card is dragged far enough to the right.
        if (offsetX.floatValue > 40f) {
            // The outer padding keeps the badge 14 dp from the card edge. The clip, background and
            // border then form the badge, and the inner padding spaces the text inside it.
            Text(
                "\u0412 \u041a\u041e\u041b\u041b\u0415\u041a\u0426\u0418\u042e",
                Modifier
                    .align(Alignment.TopStart)
                    .padding(14.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color(0xFFF7F3EA).copy(alpha = 0.92f))
                    .border(1.dp, AccentColor, RoundedCornerShape(10.dp))
                    .padding(horizontal = 10.dp, vertical = 5.dp),
                color = AccentColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = BodyFont,
                letterSpacing = 1.5.sp,
            )
        }
        // Hint shown while the card is dragged far enough to the left.
        if (offsetX.floatValue < -40f) {
            // This mirrors the label above on the opposite corner in the reject colour. For
            // offsets from -40 to 40 inclusive, neither label appears.
            Text(
                "\u041c\u0418\u041c\u041e",
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(14.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color(0xFFF7F3EA).copy(alpha = 0.92f))
                    .border(1.dp, RejectColor, RoundedCornerShape(10.dp))
                    .padding(horizontal = 10.dp, vertical = 5.dp),
                color = RejectColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = BodyFont,
                letterSpacing = 1.5.sp,
            )
        }
    }
}
