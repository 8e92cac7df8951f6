/*
 * Wraps several composable screens and rows behind one Function2<Composer, Int, Unit>, choosing
 * which one to draw by an integer kind. Each instance carries two untyped arguments and an int.
 * Most kinds cast those arguments to the callee's types and pass the int on as changed flags.
 * Kinds 3 and 7 instead emit their UI inline and read the int as a number. The constructors differ
 * only in parameter order, and one fixes the kind to the channel header. Passing arguments whose
 * types do not match the kind fails with a ClassCastException when invoke runs.
 */
package app.ui.wallet
import x1.*

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import apps.AppEntry
import apps.AppUpdateCard
import assetdata.AssetInfo
import assets.AssetDetails
import assets.AssetRuleRow
import assets.AssetRuleState
import chat.Channel
import chat.ChatMessage
import common.AssetRule
import common.ComposeOutlines
import community.ChannelRow
import community.EmptyState
import community.EventRow
import community.MessageRow
import community.RelayStatusBadge
import contactdata.Contact
import contacts.ContactRow
import io.calmetia.core.db.entity.TransactionEntity
import io.calmetia.ui.wallet.AppEntryRow
import io.calmetia.ui.wallet.WalletSummaryCard
import nostr.NostrEvent
import nostr.RelayStatus
import onboarding.ImportScreen
import preferences.PreferenceSection
import profile.Profile
import search.SearchField
import settings.SettingsScreen
import settings.SettingsViewModel
import theme.AppPalette
import app.wallet2.AppUpdate
import walletdata.WalletSummary

/**
 * firstArg and secondArg hold the selected composable's inputs in whatever order its branch casts
 * them, and changedBits is either the callee's changed flags or, for kinds 3 and 7, a count.
 */
class ScreenRenderer private constructor(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val changedBits: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Reorders its arguments into the primary layout; firstArg is typed String? only here.
     */
    constructor(changedBits: Int, kind: Int, secondArg: Any?, firstArg: String?) :
        this(kind, firstArg, secondArg, changedBits)

    constructor(firstArg: Any?, secondArg: Any?, changedBits: Int, kind: Int) :
        this(kind, firstArg, secondArg, changedBits)

    /**
     * Fixes kind 7, so changedBits here carries the online count shown in the header subtitle, not
     * flags.
     */
    constructor(relayStatus: RelayStatus, changedBits: Int, channel: String?) :
        this(7, channel, relayStatus, changedBits)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                // Delegating branches set the lowest bit of the stored flags before
                // updateChangedFlags, so the callee is always asked to run rather than skip.
                CopyableField((firstArg as String), (secondArg as Context), composer, updateChangedFlags(changedBits or 1))
            }

            1 -> {
                TransactionRow((firstArg as TransactionEntity), (secondArg as Modifier), composer, updateChangedFlags(changedBits or 1))
            }

            2 -> {
                ProfileCard((firstArg as Profile), (secondArg as Function0<Unit>), composer, updateChangedFlags(changedBits or 1))
            }

            3 -> {
                // In flags, a value of 2 in the low two bits means nothing changed, so the group
                // is skipped when the composer also allows skipping.
                if ((flags and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val metadata = (firstArg as Profile).metadata
                    var about: String? = metadata?.about
                    // The two paths open replace groups with different keys, so the composer does
                    // not mix the slots of the plural lookup with those of the direct text.
                    if (about == null) {
                        composer.startReplaceGroup(178112268)
                        // A null timestamp is treated as 0 before quantityFor combines it with
                        // changedBits to pick the plural count.
                        val since = secondArg as Long?
                        val timestamp = since ?: 0L
                        val count = ProfileItems.quantityFor(changedBits, timestamp)
                        about = S6.d_2.R(composer).getQuantityString(2131689473, count)
                    } else {
                        composer.startReplaceGroup(178111307)
                    }
                    // Closes whichever of the two groups was opened, so both paths leave the group
                    // stack balanced before Text runs.
                    composer.endReplaceGroup()
                    Text(about, null, AppPalette.mutedText, 0L, null, x1.k.W, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 196992, 0, 131034)
                }
            }

            4 -> {
                ContactRow((firstArg as Contact), (secondArg as Function0<Unit>), composer, updateChangedFlags(changedBits or 1))
            }

            5 -> {
                SettingsScreen((firstArg as Function0<Unit>), (secondArg as SettingsViewModel), composer, updateChangedFlags(changedBits or 1))
            }

            6 -> {
                SearchField((secondArg as Function1<Any?, Unit>), (firstArg as String), composer, updateChangedFlags(changedBits or 1))
            }

            7 -> {
                if ((flags and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Header row: title and channel line on the left, relay status on the right.
                    val modifier = Modifier
                    // The row spans the full width with 16dp horizontal and 12dp vertical padding,
                    // and SpaceBetween pushes the title column and the badge to opposite ends.
                    val rowModifier = modifier.fillMaxWidth(1.0F).padding(16.dp, 12.dp)
                    val verticalAlignment = Alignment.CenterVertically
                    val rowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, verticalAlignment, composer, 54)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materializeModifier(rowModifier)
                    val constructor = ComposeUiNode.Constructor
                    // Each node follows the same order: create it on first composition or reuse
                    // it, then set its measure policy, locals, key hash and modifier; the column
                    // repeats this inside the row.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is reapplied only when inserting or when the remembered hash
                    // differs, which avoids an update on recompositions where it is unchanged.
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        ComposeOutlines.applyCompositeKeyHash(rowHash, composer, rowHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    // The column gets the bare Modifier, so only the row carries the width and
                    // padding.
                    val columnMaterialized = composer.materializeModifier(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        ComposeOutlines.applyCompositeKeyHash(columnHash, composer, columnHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                    val typographyLocal = LocalTypography
                    val titleStyle = composer.consume(typographyLocal).titleMedium
                    val titleWeight = x1.k.W
                    val colorSchemeLocal = LocalColorScheme
                    Text("Community Hub", null, composer.consume(colorSchemeLocal).onSurface, 0L, null, titleWeight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, titleStyle, composer, 196614, 0, 65498)
                    val channel = firstArg as String
                    // For this kind the int field is the online count, so 0 or a negative value
                    // hides the count.
                    val onlineCount = changedBits
                    if (onlineCount > 0) {
                        composer.startReplaceGroup(-1100749899)
                        // For channel "general" and count 5, the builder holds "#general · " and
                        // is passed to appendCount with 5 and " online".
                        val subtitle = ComposeOutlines.appendCount(StringBuilder("#").append(channel).append(" \u00b7 "), onlineCount, " online")
                        val subtitleStyle = composer.consume(typographyLocal).labelSmall
                        Text(subtitle, null, composer.consume(colorSchemeLocal).onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, subtitleStyle, composer, 0, 0, 65530)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1100465877)
                        // With no count, the subtitle is just the channel name after "#", e.g.
                        // "#general".
                        val subtitle = "#" + channel
                        val subtitleStyle = composer.consume(typographyLocal).labelSmall
                        Text(subtitle, null, composer.consume(colorSchemeLocal).onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, subtitleStyle, composer, 0, 0, 65530)
                        composer.endReplaceGroup()
                    }
                    // Closes the column, so the badge that follows becomes the row's second child.
                    composer.endNode()
                    RelayStatusBadge((secondArg as RelayStatus), composer, 0)
                    // Closes the row; each endNode must match one startReusableNode above, or the
                    // node tree is left unbalanced.
                    composer.endNode()
                }
            }

            8 -> {
                ChannelRow((firstArg as Channel), (secondArg as Function0<Unit>), composer, updateChangedFlags(changedBits or 1))
            }

            9 -> {
                MessageRow((firstArg as ChatMessage), (secondArg as Function0<Unit>), composer, updateChangedFlags(changedBits or 1))
            }

            10 -> {
                EmptyState((secondArg as X0.f_2), (firstArg as String), composer, updateChangedFlags(changedBits or 1))
            }

            11 -> {
                EventRow((firstArg as NostrEvent), (secondArg as Function0<Unit>), composer, updateChangedFlags(changedBits or 1))
            }

            12 -> {
                ImportScreen((firstArg as Function1<Any?, Unit>), (secondArg as Function0<Unit>), composer, updateChangedFlags(changedBits or 1))
            }

            13 -> {
                AssetDetails((firstArg as AssetInfo), (secondArg as List<*>), composer, updateChangedFlags(changedBits or 1))
            }

            14 -> {
                AssetRuleRow((firstArg as AssetRule), (secondArg as AssetRuleState), composer, updateChangedFlags(changedBits or 1))
            }

            15 -> {
                PreferenceSection((firstArg as String), (secondArg as ComposableLambda), composer, updateChangedFlags(changedBits or 1))
            }

            16 -> {
                AppUpdateCard((firstArg as AppUpdate), (secondArg as Function0<Unit>), composer, updateChangedFlags(changedBits or 1))
            }

            17 -> {
                WalletSummaryCard((firstArg as WalletSummary), (secondArg as Function0<Unit>), composer, updateChangedFlags(changedBits or 1))
            }

            else -> {
                // Any kind outside 0..17, negative values included, falls through to the app entry
                // row.
                AppEntryRow((firstArg as AppEntry), (secondArg as Function0<Unit>), composer, updateChangedFlags(changedBits or 1))
            }
        }
    }
}
