/*
 * Shows a modal bottom sheet with a title, a preview of a caller-supplied image and a horizontal
 * row of share targets. The outer function hosts the content in the design-system sheet and
 * resolves the title before passing it down. The content records the image's drawing into a
 * graphics layer. Every row item gets that same layer, coroutine scope, context and ShareFile
 * state, so all targets work on one shared image and one shared file.
 */
package com.brilaria.core.util.share_composable

import android.annotation.SuppressLint
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.brilaria.core.util.share_composable.model.ShareFile
import com.brilaria.core.util.share_composable.model.ShareType
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * onHide defaults to a no-op; the UiText title is resolved with asString during composition, so
 * the content only ever sees a plain string.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ForexShareBottomSheet(
    sheetState: SheetState,
    shareSheetTitle: UiText,
    image: @Composable (Modifier) -> Unit,
    onHide: () -> Unit = {},
    fileProviderAuthority: String,
    shareType: ShareType,
    containerColor: Color = forexColors.primarySurface,
) {
    ForexBottomSheet(
        modalSheetState = sheetState,
        containerColor = containerColor,
        onHide = onHide,
        dragHandle = true,
    ) {
        ForexShareBottomSheetContent(
            shareSheetTitle = shareSheetTitle.asString(),
            image = image,
            fileProviderAuthority = fileProviderAuthority,
            shareType = shareType,
        )
    }
}

@SuppressLint("LocalContextGetResourceValueCall")
@Composable
fun ForexShareBottomSheetContent(
    shareSheetTitle: String,
    image: @Composable (Modifier) -> Unit,
    fileProviderAuthority: String,
    shareType: ShareType,
) {
    // This localized text is passed as the label when building the share targets.
    val moreText = stringResource("accounts_more")
    val context = LocalContext.current

    // The target list is rebuilt only when the localized label changes; a new context alone does
    // not trigger a rebuild.
    val shareTargets = remember(moreText) {
        getShareTargets(
            context = context,
            label = moreText,
        )
    }

    // Remembered, so the same layer instance survives recomposition and the row items always
    // receive the layer that the preview records into.
    val graphicsLayer = rememberGraphicsLayer()
    val coroutineScope = rememberCoroutineScope()

    // Holds the image file written for sharing; cleaned up when the sheet leaves composition
    val imageFile = remember { mutableStateOf(ShareFile()) }

    // With a Unit key the effect is set up once. onDispose reads imageFile.value only at disposal,
    // so it deletes whichever file is current then. If no file was ever set, the safe call deletes
    // nothing.
    DisposableEffect(Unit) {
        onDispose {
            imageFile.value.file?.delete()
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = shareSheetTitle,
            style = forexTypography.title3SemiBold16.copy(color = forexColors.primaryOnLight)
        )

        // The gaps around the preview and the divider come from the ShareType, so each share type
        // can space the sheet differently.
        Spacer(modifier = Modifier.height(shareType.topPadding))

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            ElevatedCard(
                shape = RoundedCornerShape(20.dp),
                colors = CardDefaults.elevatedCardColors(
                    containerColor = Color.Transparent,
                ),
                elevation = CardDefaults.elevatedCardElevation(
                    defaultElevation = 4.dp,
                )
            ) {
                // The image only gets recorded if the caller's composable applies this modifier;
                // if it ignores it, the layer stays empty.
                image(
                    Modifier
                        .clip(shape = RoundedCornerShape(20.dp))
                        .drawWithContent {
                            // Recording captures the content without showing it, so drawLayer is
                            // needed right after to keep the image visible. The layer is recorded
                            // again on every draw pass, so it tracks the latest frame.
                            graphicsLayer.record {
                                this@drawWithContent.drawContent()
                            }
                            drawLayer(graphicsLayer)
                        }
                )
            }
        }

        Spacer(modifier = Modifier.height(shareType.bottomPadding))

        HorizontalDivider(
            thickness = 1.dp,
            modifier = Modifier.padding(top = shareType.dividerTopPadding, bottom = 16.dp),
            color = forexColors.dividerOnSurfacePrimary,
        )

        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            contentPadding = PaddingValues(horizontal = 8.dp),
        ) {
            // Each item gets its index together with the whole list and picks its own target. An
            // empty list renders no items.
            items(shareTargets.size) { index ->
                ForexShareBottomSheetContentItem(
                    index = index,
                    shareTargets = shareTargets,
                    coroutineScope = coroutineScope,
                    context = context,
                    fileProviderAuthority = fileProviderAuthority,
                    graphicsLayer = graphicsLayer,
                    shareSheetTitle = shareSheetTitle,
                    imageFile = imageFile,
                    shareType = shareType,
                )
            }
        }
    }
}
