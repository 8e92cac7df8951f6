/*
 * Builds two 24 by 24 filled vector icons on first use and keeps each in a top-level nullable
 * field. It also adds text-field helpers that slice the annotated text around the selection, and
 * four standalone routines. One tallies matched and failed history transactions. One verifies
 * held-unknown outputs and regroups the proven ones into a new partition. One reads camera flash
 * availability, turning read failures and a missing key into false. One appends a source to a list
 * according to its kind.
 */
package app.icons

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk
import app.asset.HeldState
import app.asset.HoldReason
import app.asset.ProvenStatus
import app.asset.ProvenanceResult
import app.node.AddressTx
import app.node.CheckRemainderCoroutine
import app.node.HistoryImportOutcome
import app.node.OutputState
import app.node.RawTxEntry
import app.node.RemainderProofCallback
import app.node.ScanPartition
import app.node.UtxoEntry
import app.ui.wallet.ChatComposables
import app.wallet.LambdaDispatcher
import app.wallet.WalletButtonLambdas
import camera.CameraHandle
import core.LegacySource
import core.PathBuilder
import core.Source
import graphics.ColorPainter
import graphics.ColorValues
import input.TextFieldValue
import io.ixvilix.kmp.process.a_2
import java.nio.BufferUnderflowException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CancellationException
import logging.CameraLogger
import quirks.QuirkRegistry
import source.SourceWrapper
import source.ValueSource
import text.layout.AnnotatedString
import text.layout.SelectionRange
import vector.VectorBuilder
import vector.VectorImage

/**
 * Holds the image built on the first read of backspaceIcon. Null means it has not been built yet,
 * so assigning null makes the next read rebuild it.
 */
var backspaceIconCache: VectorImage? = null

var closeIconCache: VectorImage? = null

var iconC: VectorImage? = null

var iconD: VectorImage? = null

var iconE: VectorImage? = null

var iconF: VectorImage? = null

var iconG: VectorImage? = null

var iconH: VectorImage? = null

val backspaceIcon: VectorImage
    get() {
        // Returns the stored image when there is one. Otherwise it builds the path once, stores it
        // and returns it.
        backspaceIconCache?.let { return it }
        val image = VectorBuilder("Filled.Backspace", 24f, 24f, 24f, 24f, 0L, 0, false, 96).apply {
            val fill = ColorPainter(ColorValues.defaultFill)
            val path = PathBuilder(2).apply {
                // The first subpath outlines the key body, from the top right edge to the left tip
                // at (0, 12) and back. The second subpath, starting at (19, 15.59), traces the
                // cross inside it.
                moveTo(22f, 3f)
                lineTo(7f, 3f)
                curveToRelative(-0.69f, 0f, -1.23f, 0.35f, -1.59f, 0.88f)
                lineTo(0f, 12f)
                lineToRelative(5.41f, 8.11f)
                curveToRelative(0.36f, 0.53f, 0.9f, 0.89f, 1.59f, 0.89f)
                horizontalLineToRelative(15f)
                curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                lineTo(24f, 5f)
                curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
                close()
                moveTo(19f, 15.59f)
                lineTo(17.59f, 17f)
                lineTo(14f, 13.41f)
                lineTo(10.41f, 17f)
                lineTo(9f, 15.59f)
                lineTo(12.59f, 12f)
                lineTo(9f, 8.41f)
                lineTo(10.41f, 7f)
                lineTo(14f, 10.59f)
                lineTo(17.59f, 7f)
                lineTo(19f, 8.41f)
                lineTo(15.41f, 12f)
                lineTo(19f, 15.59f)
                close()
            }
            // Both subpaths share one path node list, added with the single fill painter.
            VectorBuilder.addPath(this, path.nodes, 0, fill)
        }.build()
        // Stored before returning so later reads skip building again.
        backspaceIconCache = image
        return image
    }

val closeIcon: VectorImage
    get() {
        closeIconCache?.let { return it }
        val image = VectorBuilder("Filled.Close", 24f, 24f, 24f, 24f, 0L, 0, false, 96).apply {
            val fill = ColorPainter(ColorValues.defaultFill)
            val path = PathBuilder(2).apply {
                // Twelve points outline a cross whose two diagonal bars meet at the centre (12,
                // 12) and end about 1.41 units in from each corner.
                moveTo(19f, 6.41f)
                lineTo(17.59f, 5f)
                lineTo(12f, 10.59f)
                lineTo(6.41f, 5f)
                lineTo(5f, 6.41f)
                lineTo(10.59f, 12f)
                lineTo(5f, 17.59f)
                lineTo(6.41f, 19f)
                lineTo(12f, 13.41f)
                lineTo(17.59f, 19f)
                lineTo(19f, 17.59f)
                lineTo(13.41f, 12f)
                close()
            }
            VectorBuilder.addPath(this, path.nodes, 0, fill)
        }.build()
        closeIconCache = image
        return image
    }

/**
 * Starts at the selection end and takes up to maxChars, clamped to the text length. For text of
 * length 10, selection end 7 and maxChars 5, this returns indices 7 to 10, which is 3 characters.
 */
fun TextFieldValue.getTextAfterCursor(maxChars: Int): AnnotatedString =
    annotatedString.subSequence(
        startIndex = SelectionRange.end(selection),
        endIndex = minOf(SelectionRange.end(selection) + maxChars, annotatedString.text.length)
    )

/**
 * Counts back maxChars from the selection start, clamped at 0. With selection start 3 and maxChars
 * 5, this returns indices 0 to 3.
 */
fun TextFieldValue.getTextBeforeCursor(maxChars: Int): AnnotatedString =
    annotatedString.subSequence(
        startIndex = maxOf(0, SelectionRange.start(selection) - maxChars),
        endIndex = SelectionRange.start(selection)
    )

fun TextFieldValue.getSelectedText(): AnnotatedString =
    annotatedString.subSequence(SelectionRange.start(selection), SelectionRange.end(selection))

/**
 * Loads and checks each transaction in turn, reporting progress, and counts matches and failures.
 *
 * @param updateStatsAndSave Called for each transaction that matches.
 */
suspend fun countMatchingFiles(
    transactions: List<AddressTx>,
    loadTransaction: suspend (AddressTx) -> RawTxEntry?,
    fetchRemapBytes: RemainderProofCallback,
    checkHashExistsLocked: WalletButtonLambdas,
    onProgress: ChatComposables,
    updateStatsAndSave: a_2,
): HistoryImportOutcome {
    // Each transaction raises exactly one of these counters, so their sum equals transactions.size
    // at the end.
    var matched = 0
    var failed = 0

    // Progress is reported before each load with a zero-based index, so the last call is (size -
    // 1, size). An empty list makes no progress calls and returns 0 and 0.
    transactions.forEachIndexed { index, tx ->
        onProgress(index, transactions.size)

        val rawTx = loadTransaction(tx)
        // Remap bytes are fetched only when an entry loaded, using that entry's hex.
        val remapBytes = rawTx?.let { fetchRemapBytes(it.hex) }

        // A missing entry or missing remap bytes counts as a failure without running the check.
        if (rawTx != null && remapBytes != null) {
            val matches = checkHashExistsLocked(
                remapBytes,
                rawTx.blockHeight,
                rawTx.blockTime
            )

            if (matches) {
                // The callback runs before matched is raised. An exception it throws leaves the
                // loop and the function.
                updateStatsAndSave(tx)
                matched++
            } else {
                failed++
            }
        } else {
            failed++
        }
    }

    return HistoryImportOutcome(matched, failed)
}

/**
 * Verifies the held-unknown outputs (once per outpoint), reports each result, and moves
 * the proven ones that pass the follow-up check into the proven-plain group.
 */
suspend fun resolveWalletStatuses(
    layout: ScanPartition,
    verifyOrdinal: CheckRemainderCoroutine,
    onDongleInscription: RemainderProofCallback,
    applyStatus: LambdaDispatcher,
): ScanPartition {
    // A partition with no held-unknown group is treated as having an empty one.
    val heldUnknownItems = layout.members[OutputState.HELD_UNKNOWN] ?: emptyList()
    val verifiedExportedHashes = mutableListOf<UtxoEntry>()
    // Keyed by outpoint, so repeated outputs share one verification.
    val verifyResultByHash = HashMap<Pair<*, *>, ProvenanceResult>()

    for (item in heldUnknownItems) {
        val outpoint = outpointOf(item)
        // Only the first item with a given outpoint runs verifyOrdinal. Cancellation is rethrown
        // so it is not recorded as a status. Any other exception becomes HeldState(UNAVAILABLE),
        // and that result is cached like a real one.
        val verifyResult = verifyResultByHash.getOrPut(outpoint) {
            try {
                verifyOrdinal(item)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                HeldState(HoldReason.UNAVAILABLE)
            }
        }

        // Every item gets a status, duplicates included, using the shared cached result.
        applyStatus.invoke(item, verifyResult)

        // The follow-up call gets the lowercased txid. Only whether it returns without throwing
        // matters; its return value is ignored.
        if (verifyResult == ProvenStatus &&
            runCatching { onDongleInscription(item.txid.lowercase()) }.isSuccess
        ) {
            verifiedExportedHashes += item
        }
    }

    // With no candidates, the same layout instance comes back unchanged.
    if (verifiedExportedHashes.isEmpty()) return layout

    // Reduced to outpoints, so every held-unknown item sharing a qualifying outpoint moves, not
    // only the instance that passed.
    val migratedHashes = verifiedExportedHashes.mapTo(HashSet()) { outpointOf(it) }
    val currentMembers = layout.members
    val currentHeldUnknown = currentMembers[OutputState.HELD_UNKNOWN]
        ?: emptyList()
    val shouldMove = currentHeldUnknown.any { outpointOf(it) in migratedHashes }
    if (!shouldMove) return layout

    // Works on a copy of the map, so the input layout is left as it was. Given held [a, b, c]
    // where a and c qualify, and proven [p], the result is held [b] and proven [p, a, c], keeping
    // order.
    val nextMembers = currentMembers.toMutableMap().apply {
        put(
            OutputState.HELD_UNKNOWN,
            currentHeldUnknown.filterNot { outpointOf(it) in migratedHashes }
        )
        put(
            OutputState.PROVEN_PLAIN,
            (currentMembers[OutputState.PROVEN_PLAIN] ?: emptyList()) +
                currentHeldUnknown.filter { outpointOf(it) in migratedHashes }
        )
    }
    // Totals are recomputed from the new groups, while walletOnly and the spendable amount are
    // carried over.
    return ScanPartition(
        totals = totalsOf(nextMembers),
        members = nextMembers,
        walletOnly = layout.walletOnly,
        walletSpendableSat = layout.walletSpendableSat
    )
}

/**
 * Check if the camera reports an available flash; a buffer underflow while reading counts as no flash.
 */
fun isFlashAvailable(camera: CameraHandle): Boolean {
    // There are three outcomes: the reported value, null when the key is absent, or false after a
    // buffer underflow.
    val flashAvailability: Boolean? = try {
        camera.characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
    } catch (e: BufferUnderflowException) {
        // A registered quirk means the failure is expected, so it is logged at debug level.
        // Otherwise an error is logged with the exception. Either way the result is false.
        if (QuirkRegistry.quirks.get(FlashAvailabilityBufferUnderflowQuirk::class.java) != null) {
            CameraLogger.logDebug(
                "FlashAvailability",
                String.format(
                    "Device is known to throw an exception while checking flash availability. Flash is not available. [Manufacturer: %s, Model: %s, API Level: %d].",
                    Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT
                )
            )
        } else {
            CameraLogger.logError(
                "FlashAvailability",
                String.format(
                    "Exception thrown while checking for flash availability on device not known to throw exceptions during this check. Please file an issue at https://issuetracker.google.com/issues/new?component=618491&template=1257717 with this error message [Manufacturer: %s, Model: %s, API Level: %d].\nFlash is not available.",
                    Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT
                ),
                e
            )
        }
        false
    }
    // Only a null from the lookup reaches this warning; the underflow path has already produced
    // false.
    if (flashAvailability == null) {
        CameraLogger.logWarning("FlashAvailability", "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available.")
    }
    return flashAvailability ?: false
}

fun addSourceToList(source: Source, allSources: ArrayList<Any?>) {
    // LegacySource is tested first, so a source of both kinds throws. ValueSource adds its raw
    // value, which may be null because the list takes Any?. Every other source is added wrapped.
    if (source is LegacySource) {
        // Legacy sources always fail here.
        throw NullPointerException()
    } else if (source is ValueSource) {
        allSources += source.value
    } else {
        allSources += SourceWrapper(source = source)
    }
}
