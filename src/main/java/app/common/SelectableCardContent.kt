package app.common

import androidx.compose.runtime.Composable
import app.settings.settingsScreenContent

/** A settings card block ([settingsScreenContent]) drawn inside a selection container. */
@Composable
fun SelectableCardContent(text: String, kind: Int) = settingsScreenContent(text, kind)
