package app.settings

import kotlinx.coroutines.CoroutineScope

/** Stores the confirmed new PIN (the change-PIN keypad launches it on the IO dispatcher). */
class ChangePinJob(private val viewModel: SettingsViewModel, private val pin: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pinManager.setPin(pin)
    }
}
