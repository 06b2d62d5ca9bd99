/*
 * Renders one column with an icon and a label inside a share grid; index picks its target from
 * shareTargets. The caller owns all the state it touches: the coroutine scope the tap runs in, the
 * GraphicsLayer recorded beforehand, and the imageFile holder. shareType sets only the icon size.
 */
package com.brilaria.core.util.share_composable

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.brilaria.core.util.share_composable.model.ShareFile
import com.brilaria.core.util.share_composable.model.ShareTarget
import com.brilaria.core.util.share_composable.model.ShareType
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One share target of the sheet: its app icon and label. A tap writes the recorded image to the
 * shared file, keeps it in imageFile for cleanup, and sends it to the target.
 */
@Composable
fun ForexShareBottomSheetContentItem(
    index: Int,
    shareTargets: List<ShareTarget>,
    coroutineScope: CoroutineScope,
    context: Context,
    fileProviderAuthority: String,
    graphicsLayer: GraphicsLayer,
    shareSheetTitle: String,
    imageFile: MutableState<ShareFile>,
    shareType: ShareType,
) {
    // index must lie within shareTargets; an out-of-range index throws during composition.
    val target = shareTargets[index]
    Column(
        modifier = Modifier
            .width(72.dp)
            .clickable {
                // The work runs in the caller's coroutineScope, so if that scope is cancelled
                // before it finishes, the share does not happen.
                coroutineScope.launch {
                    // imageFile is set before sharing, so the caller keeps a reference to the file
                    // even if the share step fails; a second tap replaces it with the newer file.
                    imageFile.value = getUri(context, fileProviderAuthority, graphicsLayer)
                    // Reads the file back from imageFile, so it shares exactly the file that was
                    // just stored.
                    onShareAction(imageFile.value, target, context, shareSheetTitle)
                }
            }
            .padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // contentDescription reuses the label, so screen readers announce the target's name.
        Image(
            painter = rememberDrawablePainter(target.icon),
            contentDescription = target.label,
            modifier = Modifier.size(shareType.shareIconHeight),
        )
        // Two lines with an ellipsis keep long labels inside the 72 dp column.
        Text(
            text = target.label,
            style = forexTypography.caption2Regular12.copy(color = forexColors.primaryOnLight),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
        )
    }
}
