package app.settings

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

// The settings list's items under the names the list uses; each is a compiled (LazyItemScope,
// Composer, Int) lambda of the tree, here typed as the item content it is.

@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedCast(value: Any): T = value as T

private fun lazyItem(content: Function3<*, *, *, *>): @Composable LazyItemScope.() -> Unit = uncheckedCast(content)

/** Kind 0: the security and recovery category; 1: the reconcile and recover-funds category. */
fun SettingsSectionItem(navController: NavHostController, kind: Int) = lazyItem(SettingsCategoryItems(navController, kind))

/** The network and power category. */
fun SettingsContextItem(navController: NavHostController, context: Context, kind: Int) =
    lazyItem(NetworkPowerSettingsContent(navController, context, kind))

/** The appearance category. */
@Suppress("UNCHECKED_CAST")
fun SettingsStateItem(navController: NavHostController, mode: MutableState<*>, state: MutableState<*>, kind: Int) =
    lazyItem(ThemeSettingsContent(navController, mode as MutableState<Any?>, state as MutableState<Any?>, kind))

/** The general category: beta updates, wallet info (the about screen) and the bug report. */
@Suppress("UNCHECKED_CAST")
fun SecuritySectionItem(viewModel: SettingsViewModel, toggleState: MutableState<*>, navController: NavHostController,
        context: Context, runnerState: MutableState<*>, kind: Int) =
    lazyItem(WalletSettingsContent(viewModel, toggleState as MutableState<Any?>, navController, context, runnerState as MutableState<Any?>, kind))

/** A block of the settings screen ([settingsScreenContent]); 8 is the version footer. */
fun FooterItem(version: String, kind: Int): @Composable LazyItemScope.() -> Unit = { settingsScreenContent(version, kind) }
