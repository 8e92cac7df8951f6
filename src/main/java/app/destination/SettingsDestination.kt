package app.destination

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.settings.PinStep
import io.calmetia.R

/** The settings list's header and the change-PIN dialog's reset. */
object SettingsDestination {
    /** The list's first item: the screen title. */
    val headerItem: @Composable LazyItemScope.() -> Unit = {
        Text(stringResource(R.string.title_settings), Modifier.padding(16.dp),
            style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
    }

    /** Closes the change-PIN dialog and empties both entries and the error. */
    fun resetImportState(step: MutableState<PinStep>, pin: MutableState<String>, firstPin: MutableState<String>, error: MutableState<String?>) {
        step.value = PinStep.None
        pin.value = ""
        firstPin.value = ""
        error.value = null
    }
}
