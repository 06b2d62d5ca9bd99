package com.brilaria.designsystem.component

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp

/**
 * 포커스를 받을 수 있는 1dp 크기의 보이지 않는 프레임.
 * D-pad 키를 소비하지 않도록 보장합니다:
 * - `focusable()`로 포커스 시스템에 참여
 * - `onKeyEvent`/`KeyEvent`가 없으므로 키 이벤트를 소비하지 않음
 * - 모든 방향 + OK는 통과됨
 */
@Composable
fun FocusableFrame(focusRequester: FocusRequester) {
    // The focusRequester must sit before focusable() in the chain so that requestFocus() reaches
    // this frame's focus target.
    Box(
        modifier = Modifier
            .size(1.dp)
            .focusRequester(focusRequester)
            .focusable()
    )
}
