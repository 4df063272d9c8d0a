/*
 * Draws a profile card with a photo area and a round close button on top, and a scrolling text
 * block below showing name with age, online status and bio. The name comes first from profile and
 * then from counterpart, while the bio comes only from profile, so with a null profile the bio
 * always falls back. Both the fallbacks and the status label are worked out once before layout.
 * onClose is the only callback, fired from the close button. Being an AnimatedVisibilityScope
 * extension, it can only be called inside that scope.
 */
package app.chat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import tech.evrotia.deep.wire.CounterpartDto
import tech.evrotia.deep.wire.PeekProfileResponse
import app.theme.AppColors
import app.theme.AppFonts

@Composable
fun AnimatedVisibilityScope.ProfileCardContent(
    photoUrl: String?,
    onClose: () -> Unit,
    profile: PeekProfileResponse?,
    counterpart: CounterpartDto?,
    isOnline: Boolean,
    age: Int?,
) {
    // The name falls back from profile to counterpart, then to a fixed placeholder, so the title
    // is never null.
    val title = profile?.name ?: counterpart?.name ?: "Анкета"
    // The age is appended only when known; for example, title "Name" with age 25 gives "Name, 25",
    // and a null age leaves just "Name".
    val nameAndAge = buildString {
        append(title)
        if (age != null) {
            append(", ")
            append(age)
        }
    }
    // The same isOnline flag also picks the status colour further down, so the label and its
    // colour always match.
    val status = if (isOnline) "● В сети" else "Не в сети"
    // takeIf makes a bio that is empty or only whitespace count as missing, just like a null bio
    // or a null profile.
    val bio = profile?.bio?.takeIf { it.isNotBlank() } ?: "Пользователь предпочёл остаться загадкой."
    // The available height is capped at 760dp and the card takes 94% of it. The shadow comes
    // before clip, so it is drawn outside the rounded shape instead of being cut off.
    Column(
        modifier = Modifier
            .padding(10.dp)
            .fillMaxWidth()
            .heightIn(max = 760.dp)
            .fillMaxHeight(0.94f)
            .shadow(
                elevation = 26.dp,
                shape = RoundedCornerShape(20.dp),
                ambientColor = AppColors.accent.copy(alpha = 0.18f),
                spotColor = AppColors.accent.copy(alpha = 0.24f),
            )
            .clip(RoundedCornerShape(20.dp))
            .background(Color(0xFAFFFFFF))
            .border(1.dp, AppColors.accent, RoundedCornerShape(20.dp))
            .clickable(enabled = false) {}
    ) {
        // With weight(fill = false), the photo area takes at most the height left after the text
        // block, and heightIn keeps it between 150dp and 380dp. The background colour shows while
        // there is no photo or it has not loaded.
        Box(
            modifier = Modifier.fillMaxWidth().weight(1f, fill = false)
                .heightIn(min = 150.dp, max = 380.dp)
                .background(Color(0xFFDED8C8))
        ) {
            // Without a URL, no image is requested and the area stays the plain background.
            if (photoUrl != null) {
                // Crop fills the whole box and trims the edges that do not fit, keeping the
                // photo's aspect ratio.
                AsyncImage(
                    model = photoUrl,
                    contentDescription = profile?.name ?: counterpart?.name,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
            // The padding is applied before size, so the 35dp button sits 15dp in from the corner.
            // Clipping before background and clickable makes both the dark fill and the touch
            // ripple circular.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(15.dp)
                    .size(35.dp)
                    .clip(CircleShape)
                    .background(Color.Black.copy(alpha = 0.6f))
                    .border(1.dp, Color.White.copy(alpha = 0.2f), CircleShape)
                    .clickable(onClick = onClose),
                contentAlignment = Alignment.Center,
            ) {
                // The description is null because the icon sits inside the clickable close button.
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Color.White,
                )
            }
        }
        // Only this block scrolls, so a long bio stays inside the card's capped height while the
        // photo above stays fixed.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 16.dp)
        ) {
            Text(
                text = nameAndAge,
                color = AppColors.textPrimary,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.display,
            )
            Text(
                text = status,
                modifier = Modifier.padding(top = 6.dp),
                color = if (isOnline) AppColors.online else AppColors.offline,
                fontSize = 12.sp,
                fontFamily = AppFonts.body,
            )
            Text(
                text = bio,
                modifier = Modifier.padding(top = 14.dp),
                color = AppColors.textPrimary,
                fontSize = 14.sp,
                fontFamily = AppFonts.body,
                lineHeight = 21.sp,
            )
        }
    }
}
