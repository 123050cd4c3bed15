/*
 * Draws a full-width rounded button whose background colour is held in one Animatable that two
 * effects share. The first effect moves the colour between the active and disabled colours when
 * `enabled` or either colour changes. The second effect collects press interactions from the same
 * MutableInteractionSource that the clickable modifier feeds. It switches to the pressed colour on
 * press and eases back to the active colour on release or cancel. The icon and text use a content
 * colour that is dimmed when the button is disabled.
 */
package com.bytedance.android.ehi.ui.view.compose.button

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bytedance.android.ehi.ui.view.utils.TextStyles
import theme.ThemeColors

@Composable
fun CpsBaseGButton(
    modifier: Modifier = Modifier,
    icon: EhiButtonIcon? = null,
    iconHeight: Dp = 24.dp,
    iconTextSpacerWidth: Dp = 4.dp,
    text: String,
    textStyle: TextStyle = TextStyles.caption12Regular,
    contentColor: Color = Color.White,
    activeBackgroundColor: Color = ThemeColors.activeBackground,
    pressedBackgroundColor: Color = ThemeColors.pressedBackground,
    disabledBackgroundColor: Color = activeBackgroundColor.copy(alpha = 0.4f),
    buttonHeight: Dp = 54.dp,
    cornerRadius: Dp = 16.dp,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The start colour is read only on first composition; later changes reach the Animatable
    // through the effects below, not by recreating it.
    val animatedColor = remember {
        Animatable(if (enabled) activeBackgroundColor else disabledBackgroundColor)
    }

    // Restarts when any key changes and cancels the running animation, using the default spec; for
    // example, turning enabled off with default colours animates to the active colour at 0.4
    // alpha.
    LaunchedEffect(enabled, activeBackgroundColor, disabledBackgroundColor) {
        val enableChange = if (enabled) activeBackgroundColor else disabledBackgroundColor
        animatedColor.animateTo(enableChange)
    }

    val interactionSource = remember { MutableInteractionSource() }
    // rememberUpdatedState lets the long-running collector read the latest active and pressed
    // colours without restarting the effect when only those colours change.
    val currentActiveColor by rememberUpdatedState(activeBackgroundColor)
    val currentPressedColor by rememberUpdatedState(pressedBackgroundColor)
    // Keyed on `enabled`, so disabling cancels the collector; while disabled it returns at once,
    // so presses never recolour the button.
    LaunchedEffect(interactionSource, enabled) {
        if (!enabled) return@LaunchedEffect
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> {
                    // A press animates with the default spec, while release and cancel return over
                    // a 200 ms tween.
                    animatedColor.animateTo(currentPressedColor)
                }

                is PressInteraction.Release -> {
                    animatedColor.animateTo(currentActiveColor, tween(200))
                }

                is PressInteraction.Cancel -> {
                    animatedColor.animateTo(currentActiveColor, tween(200))
                }
            }
        }
    }
    // Disabled content keeps its hue at 0.6 alpha; for example, white becomes white at alpha 0.6,
    // and this colour tints both the icon and the text.
    val buttonContentColor = if (enabled) contentColor else contentColor.copy(alpha = 0.6f)
    // The clip and the Surface share one corner radius, so the touch area matches the drawn
    // outline. The indication is null, so the background animation is the only press feedback.
    Surface(
        modifier = modifier
            .height(buttonHeight)
            .fillMaxWidth()
            .clip(RoundedCornerShape(size = cornerRadius))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick
            ),
        shape = RoundedCornerShape(size = cornerRadius),
        color = animatedColor.value,
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                // shift left by half the icon width so the label stays centred
                .offset(x = if (icon != null) -(iconHeight / 2) else 0.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The spacer is emitted only together with the icon, so a text-only button has no
            // leading gap.
            icon?.let {
                Icon(
                    imageVector = it.vector,
                    contentDescription = null,
                    modifier = Modifier.size(iconHeight),
                    tint = buttonContentColor
                )
                Spacer(modifier = Modifier.width(iconTextSpacerWidth))
            }
            // copy keeps the caller's style but replaces its colour, so any colour set in
            // textStyle is overridden.
            Text(text = text, style = textStyle.copy(color = buttonContentColor))
        }
    }
}

/**
 * Shows enabled and disabled buttons, each with and without the Add icon, stacked 16 dp apart.
 */
@Preview
@Composable
private fun MagicButtonPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CpsBaseGButton(icon = EhiButtonIcon(Icons.Filled.Add), text = "Create", onClick = {})
        CpsBaseGButton(icon = null, text = "Submit", onClick = {})
        CpsBaseGButton(icon = EhiButtonIcon(Icons.Filled.Add), text = "Create", enabled = false, onClick = {})
        CpsBaseGButton(icon = null, text = "Submit", enabled = false, onClick = {})
    }
}
