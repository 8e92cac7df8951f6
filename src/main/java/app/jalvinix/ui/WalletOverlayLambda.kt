/*
 * Packs many unrelated one-argument callbacks into one function object: `kind` picks the
 * behaviour, and `first` and `second` hold the captured values, whose types depend on `kind`. Kind
 * 0 paints one full frame of a side-scrolling game from the GameState in `second`, layering sky,
 * stars, a logo coin, two skylines, ground, coin stacks, spinning obstacles, player, HUD, hearts
 * and the game-over overlay. The other kinds fill lazy lists, react to dialog and settings
 * choices, unlock a mutex, cancel a posted Runnable, forward to a Tor resource loader, insert Room
 * entities on a caller-supplied SQLiteConnection, or build a HostedView. Nothing is checked when
 * the object is built, so a `kind` paired with wrongly typed values only fails, with
 * ClassCastException, when it is invoked.
 */
package app.jalvinix.ui

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextMeasurer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.sqlite.SQLiteConnection
import app.config.HostedViewOptions
import app.hub.HubThread
import app.hub.ThreadListItem
import app.hub.ThreadsSuccess
import app.language.LanguageHelper
import app.language.LanguageListHeader
import app.language.LanguageRow
import app.language.model.AppLanguage
import app.language.model.AppLanguages
import app.settings.SecurityDialog
import app.settings.SettingsViewModel
import app.uri.PaymentUri
import app.wallet.currency.CurrencySheetContent
import app.wallet.currency.DisplayCurrencyRow
import app.widget.HostedView
import app.widget.HostedViewController
import io.calmetia.MainActivity
import io.calmetia.core.db.entity.AssetMetadataEntity
import io.calmetia.core.db.entity.AssetWalkFrontierEntity
import io.calmetia.core.db.entity.JalviNixHistoryEntity
import io.calmetia.core.db.entity.PriceCacheEntity
import io.calmetia.core.db.entity.TransactionEntity
import io.calmetia.core.db.entity.WalletConfigEntity
import io.calmetia.ui.wallet.WalletViewModel
import io.ixvilix.kmp.tor.common.api.`ResourceLoader$Tor$Exec$Companion$getOrCreate$1$1`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.MutexImpl
import wallet.db.dao.AddressDaoImpl
import wallet.db.dao.AssetChainDaoImpl
import wallet.db.dao.AssetMetadataDaoImpl
import wallet.db.dao.JalviNixHistoryDaoImpl
import wallet.db.dao.PriceCacheDaoImpl
import wallet.db.dao.TransactionDaoImpl
import wallet.db.dao.UtxoDao
import wallet.db.dao.WalletConfigDao
import java.io.File

/**
 * `first` and `second` are untyped slots that every branch casts to what it needs, and `kind` is
 * matched in invoke. The same slot means a different thing per kind: for kind 0, `first` is a
 * TextMeasurer and `second` the game state. The object holds no other state, so one instance can
 * be invoked repeatedly, for example once per drawn frame.
 */
class WalletOverlayLambda(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : (Any?) -> Any? {

    /**
     * Clears the sheet's visibility flag before asking LanguageHelper to apply the chosen language
     * with the Context held in `first`.
     */
    private fun onSheetDismissed(arg: Any?): Any? {
        val language = arg as AppLanguage
        (second as MutableState<Boolean>).value = false
        LanguageHelper.applyLanguage(first as Context, language)
        return Unit
    }

    /**
     * Emits items in a fixed order: one header, then one row per entry of AppLanguages.all in that
     * list's order, then the footer content. The header and every row get the same selected
     * language and selection callback, so a pick from any of them goes through one handler.
     */
    private fun buildLazyContent(arg: Any?): Any? {
        val scope = arg as LazyListScope
        val selected = first as AppLanguage
        val onSelect = second as (AppLanguage) -> Unit
        scope.item { LanguageListHeader(selected, onSelect) }
        scope.items(AppLanguages.all) { language -> LanguageRow(language, selected, onSelect) }
        scope.item(content = LanguageHelper.listFooter)
        return Unit
    }

    // Releases the mutex when a waiting lock request is cancelled.
    private fun onCollectError(arg: Any?): Any? {
        // The owner comes from the waiting continuation in `second`, and `arg` is ignored.
        // kotlinx's unlock(owner) throws IllegalStateException if the mutex is not currently held
        // by that owner, so this must run only while that owner holds the lock.
        val owner = (second as MutexImpl.CancellableContinuationWithOwner).owner
        (first as MutexImpl).unlock(owner)
        return Unit
    }

    /**
     * Turning the switch on does not change the setting here; it only opens the WipeAfterNConfirm
     * dialog through the state in `second`. Turning it off disables the option right away through
     * setPinWipeAfterN(false), with no dialog.
     */
    private fun onConfirmToggled(arg: Any?): Any? {
        if (arg as Boolean) {
            val dialog = SecurityDialog.WipeAfterNConfirm
            (second as MutableState<SecurityDialog?>).value = dialog
        } else {
            (first as SettingsViewModel).setPinWipeAfterN(false)
        }
        return Unit
    }

    /**
     * The in-memory choice is set first so observers of displayCurrencyChoice update at once. The
     * enum constant's name is then saved under "display_currency" with apply(), which writes to
     * disk asynchronously, and finally the sheet is hidden. Because the stored value is the
     * constant's name, renaming a DisplayCurrency constant changes what later reads find.
     */
    private fun onCurrencySelected(arg: Any?): Any? {
        val currency = arg as WalletViewModel.DisplayCurrency
        val model = first as WalletViewModel
        val currencyFlow = model.displayCurrencyChoice
        currencyFlow.value = currency
        model.prefs.edit().putString("display_currency", currency.name).apply()
        (second as MutableState<Boolean>).value = false
        return Unit
    }

    /**
     * The answer switches the Tor manager on or off and records in the same preferences that the
     * prompt has been shown. maybeShowUpgradePrompt then runs on the IO dispatcher inside the
     * activity's lifecycleScope, so that work is cancelled if the activity is destroyed. The
     * dialog flag is cleared without waiting for that coroutine.
     */
    private fun onUpgradePromptResult(arg: Any?): Any? {
        val accepted = arg as Boolean
        val activity = first as MainActivity
        activity.torManager.setEnabled(accepted)
        activity.torManager.prefs.edit().putBoolean("upgrade_prompt_shown", true).apply()
        val scope = activity.lifecycleScope
        scope.launch(Dispatchers.IO) { activity.maybeShowUpgradePrompt(accepted) }
        val hidden = false
        (second as MutableState<Boolean>).value = hidden
        return Unit
    }

    /**
     * Unlike the database helpers below, which return Unit, this passes back whatever the loader
     * returns. The function in `first` and the File in `second` are handed over together with the
     * map taken from `arg`.
     */
    private fun getOrCreateTorResource(arg: Any?): Any? {
        val map = arg as Map<*, *>
        return `ResourceLoader$Tor$Exec$Companion$getOrCreate$1$1`.invoke(first as Function2<*, *, *>, second as File, map)
    }

    /**
     * Each insert helper from here on takes the SQLiteConnection as `arg`, and the DAO and entity
     * or list from `first` and `second`, then runs that DAO's insert adapter on the given
     * connection. None of them opens a connection or transaction; they run on whatever connection
     * the caller passes.
     */
    private fun upsertAssetMetadata(arg: Any?): Any? {
        val connection = arg as SQLiteConnection
        (first as AssetMetadataDaoImpl).insertAdapter.insert(connection, second as AssetMetadataEntity)
        return Unit
    }

    private fun upsertAssetWalkFrontier(arg: Any?): Any? {
        val connection = arg as SQLiteConnection
        (first as AssetChainDaoImpl).frontierInsertAdapter.insert(connection, second as AssetWalkFrontierEntity)
        return Unit
    }

    /**
     * The list from `second` is inserted in one adapter call on the frontier DAO's main insert
     * adapter, not the frontier adapter used just above.
     */
    private fun insertAssetBatch(arg: Any?): Any? {
        val connection = arg as SQLiteConnection
        (first as AssetChainDaoImpl).insertAdapter.insert(connection, second as ArrayList<Nothing>)
        return Unit
    }

    private fun insertAddressBatch(arg: Any?): Any? {
        val connection = arg as SQLiteConnection
        (first as AddressDaoImpl).insertAdapter.insert(connection, second as List<Nothing>)
        return Unit
    }

    private fun upsertJalviNixHistory(arg: Any?): Any? {
        val connection = arg as SQLiteConnection
        (first as JalviNixHistoryDaoImpl).insertAdapter.insert(connection, second as JalviNixHistoryEntity)
        return Unit
    }

    private fun upsertPriceCache(arg: Any?): Any? {
        val connection = arg as SQLiteConnection
        (first as PriceCacheDaoImpl).insertAdapter.insert(connection, second as PriceCacheEntity)
        return Unit
    }

    private fun upsertTransaction(arg: Any?): Any? {
        val connection = arg as SQLiteConnection
        (first as TransactionDaoImpl).insertAdapter.insert(connection, second as TransactionEntity)
        return Unit
    }

    /**
     * The list goes through UtxoDao's insert adapter, so the rows land wherever that DAO's adapter
     * writes.
     */
    private fun insertTransactionBatch(arg: Any?): Any? {
        val connection = arg as SQLiteConnection
        (first as UtxoDao).insertAdapter.insert(connection, second as List<Nothing>)
        return Unit
    }

    private fun upsertWalletConfig(arg: Any?): Any? {
        val connection = arg as SQLiteConnection
        (first as WalletConfigDao).insertAdapter.insert(connection, second as WalletConfigEntity)
        return Unit
    }

    /**
     * Dispatches on `kind`: 0 to 3 are written inline, 4 to 21 delegate to the helpers above or to
     * ScanResultLambda, and any other value, negative ones included, builds a HostedView.
     */
    override fun invoke(arg: Any?): Any? {
        val unit = Unit
        val secondValue = second
        val firstValue = first
        when (kind) {
            0 -> {
                val drawScope = arg as DrawScope
                val gameState = secondValue as MutableState<GameState>
                // This scroll offset drives every background layer, each at its own fraction, so
                // farther layers move more slowly and give a parallax effect.
                val scroll = gameState.value.scrollX
                // With no size given, the rectangle covers the whole canvas. The gradient ends at
                // 65% of the height and clamps, so everything below that line stays the bottom sky
                // colour.
                drawScope.drawRect(
                    Brush.verticalGradient(
                        listOf(GameRenderer.skyTop, GameRenderer.skyMiddle, GameRenderer.skyBottom),
                        0.0f,
                        drawScope.size.height * 0.65f
                    )
                )
                // Each pair is (x, y) as fractions of the canvas. y is halved below, so with the
                // largest y of 0.25 no star sits lower than 12.5% of the height.
                val stars = listOf(
                    Pair(0.08f, 0.06f),
                    Pair(0.22f, 0.12f),
                    Pair(0.35f, 0.04f),
                    Pair(0.48f, 0.15f),
                    Pair(0.55f, 0.08f),
                    Pair(0.68f, 0.03f),
                    Pair(0.75f, 0.11f),
                    Pair(0.82f, 0.07f),
                    Pair(0.92f, 0.14f),
                    Pair(0.15f, 0.18f),
                    Pair(0.42f, 0.2f),
                    Pair(0.65f, 0.22f),
                    Pair(0.03f, 0.25f),
                    Pair(0.3f, 0.02f),
                    Pair(0.58f, 0.19f),
                    Pair(0.88f, 0.1f)
                )
                // Stars move at 2% of the scroll speed. The same value later also shifts the
                // pattern of lit windows in the near skyline.
                val slowScroll = scroll * 0.02f
                for ((starX, starY) in stars) {
                    // Kotlin's % keeps the sign of the dividend, so one modulo can leave a
                    // negative x.
                    val shiftedX = (drawScope.size.width * starX + slowScroll) % drawScope.size.width
                    // Adding the width and taking % again maps x into [0, width). Example with
                    // width 1000: a shifted value of -200 becomes (1000 - 200) % 1000 = 800, and
                    // 110 stays 110.
                    val x = (drawScope.size.width + shiftedX) % drawScope.size.width
                    val y = drawScope.size.height * starY * 0.5f
                    // The sine of a phase built from the star's x and the scroll lies in [-1, 1],
                    // so alpha = (sin * 0.3 + 0.7) * 0.8 stays in 0.32..0.8, and each star
                    // twinkles out of step with the others.
                    drawScope.drawCircle(
                        Color.White.copy(alpha = (Math.sin((starX * 100.0f + scroll * 0.5f).toDouble()) * 0.3f + 0.7f).toFloat() * 0.8f),
                        1.5f, Offset(x, y)
                    )
                }
                // Large coin with the logo in the sky
                val coinRadius = drawScope.size.height * 0.12f
                // Because * and % have equal precedence and group left to right, this is ((0.78 *
                // width) - ((scroll * 0.03) % width)) % width, so the coin drifts left at 3% of
                // the scroll. Example with width 1000 and scroll 30000: 780 - (900 % 1000) = -120,
                // which is then wrapped below.
                val shiftedMoonX = (drawScope.size.width * 0.78f - scroll * 0.03f % drawScope.size.width) % drawScope.size.width
                // The same wrap as for stars: -120 becomes 880, so the coin reappears at the right
                // edge.
                val moonX = (drawScope.size.width + shiftedMoonX) % drawScope.size.width
                val moonY = drawScope.size.height * 0.15f
                val coinColor = GameRenderer.coinColor
                val glowColor = coinColor.copy(alpha = 0.12f)
                // The value is used as a radius here, so the glow reaches twice the coin radius.
                // Later it is also the side of the arc's bounding square.
                val glowDiameter = coinRadius * 2.0f
                // Circles are drawn from back to front: glow at 2x radius, halo at 1.4x, coin face
                // at 1x, then the dark inner disc at 0.81x, which leaves a bright rim.
                drawScope.drawCircle(glowColor, glowDiameter, Offset(moonX, moonY))
                drawScope.drawCircle(coinColor.copy(alpha = 0.2f), coinRadius * 1.4f, Offset(moonX, moonY))
                drawScope.drawCircle(coinColor, coinRadius, Offset(moonX, moonY))
                val moonCenter = Offset(moonX, moonY)
                drawScope.drawCircle(GameRenderer.coinDarkColor, coinRadius * 0.81f, moonCenter)
                // The logo path lives in unit coordinates, spanning about 0.30 to 0.77 in x and
                // 0.30 to 0.70 in y, with its centre near (0.53, 0.52). Translating by those
                // fractions of logoSize and then scaling by logoSize centres it on the coin at 2.2
                // times the radius.
                val logoSize = 2.2f * coinRadius
                // save() must be paired with the restore() after the logo is drawn. Otherwise the
                // translate and scale would carry over into every later draw call in this frame.
                drawScope.drawContext.canvas.save()
                drawScope.drawContext.canvas.translate(moonX - logoSize * 0.53f, moonY - logoSize * 0.52f)
                drawScope.drawContext.canvas.scale(logoSize, logoSize)
                // The logo path is built once in unit coordinates and cached
                if (GameRenderer.logoPath == null) {
                    val path = Path()
                    path.moveTo(0.6014844f, 0.334375f)
                    path.lineTo(0.61320317f, 0.30382812f)
                    path.cubicTo(0.61437505f, 0.30070314f, 0.61210936f, 0.2974219f, 0.6088281f, 0.2974219f)
                    path.lineTo(0.5653125f, 0.2974219f)
                    path.lineTo(0.5515625f, 0.33320314f)
                    path.lineTo(0.5322656f, 0.33320314f)
                    path.lineTo(0.5435156f, 0.30382812f)
                    path.cubicTo(0.5446875f, 0.30070314f, 0.5424219f, 0.2974219f, 0.53914064f, 0.2974219f)
                    path.lineTo(0.49562502f, 0.2974219f)
                    path.lineTo(0.481875f, 0.33320314f)
                    path.lineTo(0.34578127f, 0.33320314f)
                    path.cubicTo(0.33960938f, 0.33320314f, 0.33382812f, 0.33656248f, 0.33078125f, 0.34195313f)
                    path.lineTo(0.296875f, 0.40179688f)
                    path.lineTo(0.3442969f, 0.40179688f)
                    path.lineTo(0.5511719f, 0.40179688f)
                    path.cubicTo(0.55960935f, 0.40179688f, 0.5679688f, 0.40335938f, 0.5757813f, 0.40656254f)
                    path.cubicTo(0.5907813f, 0.41273436f, 0.6085157f, 0.42671877f, 0.6040625f, 0.45820314f)
                    path.cubicTo(0.59664065f, 0.5109375f, 0.54289067f, 0.604375f, 0.42624998f, 0.6058594f)
                    path.lineTo(0.4865625f, 0.44882813f)
                    path.cubicTo(0.48906252f, 0.44234377f, 0.4842969f, 0.43546876f, 0.47734377f, 0.43546876f)
                    path.lineTo(0.39648438f, 0.43546876f)
                    path.lineTo(0.29882812f, 0.67546874f)
                    path.cubicTo(0.29882812f, 0.67546874f, 0.31851563f, 0.67789066f, 0.349375f, 0.67789066f)
                    path.lineTo(0.3396875f, 0.703125f)
                    path.lineTo(0.38414064f, 0.703125f)
                    path.cubicTo(0.38765627f, 0.703125f, 0.39085937f, 0.7009375f, 0.3921875f, 0.6976563f)
                    path.lineTo(0.40054688f, 0.67593753f)
                    path.cubicTo(0.40710935f, 0.67539066f, 0.41375f, 0.6746875f, 0.42062503f, 0.67390627f)
                    path.lineTo(0.409375f, 0.703125f)
                    path.lineTo(0.45382816f, 0.703125f)
                    path.cubicTo(0.4573438f, 0.703125f, 0.46054688f, 0.7009375f, 0.46187502f, 0.6976563f)
                    path.lineTo(0.47453126f, 0.6646094f)
                    path.cubicTo(0.54757816f, 0.64796877f, 0.6260938f, 0.6117188f, 0.6727344f, 0.5352344f)
                    path.cubicTo(0.76687497f, 0.38101563f, 0.66906255f, 0.3411719f, 0.6014844f, 0.334375f)
                    path.close()
                    GameRenderer.logoPath = path
                }
                // The value is non-null here because the branch above assigns it whenever it was
                // null.
                val logo = GameRenderer.logoPath!!
                val white = Color.White
                drawScope.drawPath(logo, white)
                // The transform is undone before the arc, because the arc is given in plain canvas
                // pixels.
                drawScope.drawContext.canvas.restore()
                // Compose measures angles clockwise from 3 o'clock, so 200° to 300° runs across
                // the upper-left to top of the rim. The bounding square starts at the centre minus
                // one radius and is 2r wide, so the arc follows the coin's edge.
                drawScope.drawArc(
                    white.copy(alpha = 0.12f), 200.0f, 100.0f, false,
                    Offset(moonX - coinRadius, moonY - coinRadius), Size(glowDiameter, glowDiameter),
                    style = Stroke(width = 2.0f)
                )
                // Far skyline: ((x, height), width) as fractions of the canvas
                val farHeight = drawScope.size.height * 0.55f
                // The far layer moves at 15% of the scroll speed.
                val farScroll = scroll * 0.15f
                val farBuildings = listOf(
                    0.0f to 0.18f to 0.06f,
                    0.06f to 0.25f to 0.04f,
                    0.1f to 0.14f to 0.05f,
                    0.15f to 0.3f to 0.03f,
                    0.18f to 0.12f to 0.06f,
                    0.24f to 0.22f to 0.04f,
                    0.28f to 0.28f to 0.03f,
                    0.31f to 0.16f to 0.05f,
                    0.36f to 0.2f to 0.04f,
                    0.4f to 0.32f to 0.03f,
                    0.43f to 0.15f to 0.06f,
                    0.49f to 0.26f to 0.04f,
                    0.53f to 0.18f to 0.05f,
                    0.58f to 0.24f to 0.03f,
                    0.61f to 0.2f to 0.06f,
                    0.67f to 0.28f to 0.04f,
                    0.71f to 0.14f to 0.05f,
                    0.76f to 0.22f to 0.03f,
                    0.79f to 0.3f to 0.06f,
                    0.85f to 0.16f to 0.04f,
                    0.89f to 0.24f to 0.05f,
                    0.94f to 0.2f to 0.03f
                )
                val farWidth = drawScope.size.width
                // The list is drawn twice, shifted by a full width, and the shift is reduced
                // modulo the width, so the second copy fills the gap the first leaves. Example
                // with width 1000 and farScroll 1300: the shift is 300, tile 0's building at 0.94
                // starts at 640 and tile 1's building at 0.0 starts at 700.
                for (tile in 0 until 2) {
                    for ((position, widthFraction) in farBuildings) {
                        val (startX, heightFraction) = position
                        val left = (startX + tile) * farWidth - farScroll % farWidth
                        val buildingWidth = widthFraction * farWidth
                        val buildingHeight = heightFraction * farHeight
                        val right = left + buildingWidth
                        // Buildings are skipped unless they overlap the canvas widened by 50 px on
                        // each side.
                        if (right > -50.0f && left < farWidth + 50.0f) {
                            val top = farHeight - buildingHeight
                            drawScope.drawRect(GameRenderer.farBuildingColor, Offset(left, top), Size(buildingWidth, buildingHeight))
                            // Windows sit on an 8 px grid inside each building, inset 6 px from
                            // the top, 3 px from the sides and 4 px from the baseline.
                            var windowY = top + 6.0f
                            while (windowY < farHeight - 4.0f) {
                                var windowX = left + 3.0f
                                while (windowX < right - 3.0f) {
                                    // A cheap hash of the window position, plus a slow scroll
                                    // term, decides which windows are lit: about 2 in 5, where the
                                    // truncated value mod 5 is 0 or 1. A negative sum gives a
                                    // remainder of 0 or less, which also counts as lit.
                                    if ((0.01f * scroll + (13.0f * windowY + windowX * 7.0f)).toInt() % 5 < 2) {
                                        drawScope.drawRect(GameRenderer.windowColor.copy(alpha = 0.3f), Offset(windowX, windowY), Size(3.0f, 3.0f))
                                    }
                                    windowX += 8.0f
                                }
                                windowY += 8.0f
                            }
                        }
                    }
                }
                // Near skyline
                val nearHeight = drawScope.size.height * 0.6f
                // The near layer moves at 35% of the scroll speed and stands on a baseline at 60%
                // of the height, in front of the far layer drawn before it.
                val nearScroll = scroll * 0.35f
                val nearBuildings = listOf(
                    0.0f to 0.22f to 0.08f,
                    0.08f to 0.3f to 0.06f,
                    0.14f to 0.18f to 0.07f,
                    0.21f to 0.35f to 0.05f,
                    0.26f to 0.2f to 0.08f,
                    0.34f to 0.28f to 0.06f,
                    0.4f to 0.24f to 0.07f,
                    0.47f to 0.32f to 0.05f,
                    0.52f to 0.16f to 0.08f,
                    0.6f to 0.26f to 0.06f,
                    0.66f to 0.2f to 0.07f,
                    0.73f to 0.34f to 0.05f,
                    0.78f to 0.22f to 0.08f,
                    0.86f to 0.28f to 0.06f,
                    0.92f to 0.18f to 0.08f
                )
                val nearWidth = drawScope.size.width
                for (tile in 0 until 2) {
                    for ((position, widthFraction) in nearBuildings) {
                        val (startX, heightFraction) = position
                        val left = (startX + tile) * nearWidth - nearScroll % nearWidth
                        val buildingWidth = widthFraction * nearWidth
                        val buildingHeight = heightFraction * nearHeight
                        val right = left + buildingWidth
                        if (right > -50.0f && left < nearWidth + 50.0f) {
                            val top = nearHeight - buildingHeight
                            drawScope.drawRect(GameRenderer.nearBuildingColor, Offset(left, top), Size(buildingWidth, buildingHeight))
                            var windowY = top + 5.0f
                            while (windowY < nearHeight - 3.0f) {
                                var windowX = left + 3.0f
                                while (windowX < right - 3.0f) {
                                    // Roughly half of the windows on this 7 px grid are lit (hash
                                    // mod 4 below 2). The pattern shifts with the star layer's
                                    // slowScroll, not with nearScroll.
                                    if ((windowY * 7.0f + 11.0f * windowX + slowScroll).toInt() % 4 < 2) {
                                        drawScope.drawRect(GameRenderer.windowColor.copy(alpha = 0.5f), Offset(windowX, windowY), Size(3.0f, 4.0f))
                                    }
                                    windowX += 7.0f
                                }
                                windowY += 7.0f
                            }
                        }
                    }
                }
                // Ground and track
                val groundScroll = gameState.value.scrollX
                // The ground fills the bottom quarter. The coin stacks and obstacles below use the
                // same 75% line as their base.
                val groundTop = drawScope.size.height * 0.75f
                val groundHeight = drawScope.size.height - groundTop
                drawScope.drawRect(GameRenderer.groundColor, Offset(0.0f, groundTop), Size(drawScope.size.width, groundHeight))
                var lineY = groundTop
                var lineIndex = 0
                // Horizontal lines are spaced 12 px apart. The first one, at the ground's top
                // edge, is brighter and 2 px wide.
                while (lineY < drawScope.size.height) {
                    drawScope.drawLine(
                        GameRenderer.groundLineColor.copy(alpha = if (lineIndex == 0) 0.8f else 0.25f),
                        Offset(0.0f, lineY), Offset(drawScope.size.width, lineY),
                        if (lineIndex == 0) 2.0f else 1.0f
                    )
                    lineY += 12.0f
                    lineIndex++
                }
                // Markers are 32 px apart and start at -(scroll % 32), so they move at full scroll
                // speed. Example: scroll 100 puts them at -4, 28, 60 and so on.
                var markerX = -(groundScroll % 32.0f)
                while (markerX < drawScope.size.width) {
                    drawScope.drawLine(GameRenderer.groundLineColor.copy(alpha = 0.3f), Offset(markerX, groundTop), Offset(markerX, drawScope.size.height), 1.0f)
                    drawScope.drawCircle(GameRenderer.trackColor.copy(alpha = 0.4f), 2.0f, Offset(markerX, groundTop))
                    markerX += 32.0f
                }
                // The track line is drawn after the markers so it lies over their top ends.
                drawScope.drawLine(GameRenderer.trackColor.copy(alpha = 0.6f), Offset(0.0f, groundTop), Offset(drawScope.size.width, groundTop), 2.0f)
                // Coin stacks
                val stackState = gameState.value
                val stackBase = drawScope.size.height * 0.75f
                for (stack in stackState.coinStacks) {
                    // Stacks store world x. Subtracting the scroll gives screen x, and a stack is
                    // skipped only when it is entirely off either edge.
                    val stackX = stack.x - stackState.scrollX
                    if (!(stack.width + stackX < 0.0f) && !(stackX > drawScope.size.width)) {
                        var level = 0
                        while (true) {
                            val count = stack.coinCount
                            if (level >= count) {
                                break
                            }
                            // Coins stack upward in 26 px steps from a centre 23 px above the
                            // base, with x nudged -1 and +2 on alternate levels for a wobble.
                            // Example with coinCount 3: levels 0, 1 and 2 are centred at base-23,
                            // base-49 and base-75, and level 2 is the top.
                            val coinY = stackBase - 23.0f - level * 26.0f
                            val coinX = stackX + 23.0f + (if (level % 2 == 1) 2.0f else -1.0f)
                            var rimColor = GameRenderer.stackCoinColor
                            drawScope.drawCircle(rimColor.copy(alpha = 0.15f), 22.0f, Offset(coinX, coinY))
                            val topLevel = count - 1
                            // Only the top coin gets the full face colour and then the rim colour.
                            // Lower coins use the shade fill with a rim in the plain stack colour,
                            // and a count of 0 draws nothing.
                            drawScope.drawCircle(if (level == topLevel) rimColor else GameRenderer.stackCoinShadeColor, 23.0f, Offset(coinX, coinY))
                            if (level == topLevel) {
                                rimColor = GameRenderer.stackCoinRimColor
                            }
                            drawScope.drawCircle(rimColor, 21.0f, Offset(coinX, coinY), style = Stroke(width = 2.0f))
                            if (level > 0) {
                                // From the second coin up, a dark ellipse sits at the lower edge
                                // of each coin, where it overlaps the coin beneath.
                                drawScope.drawOval(Color.Black.copy(alpha = 0.25f), Offset(coinX - 16.1f, coinY + 23.0f - 2.0f), Size(32.2f, 4.0f))
                            }
                            if (level == topLevel) {
                                val letterColor = Color.White
                                // The top coin's letter is a vertical bar plus two right-facing
                                // half arcs (from -90° through 180°), one for each half, with
                                // short serif bars just past the bar's top and bottom.
                                val barX = coinX - 3.0f
                                val barY = coinY - 11.5f
                                drawScope.drawRect(letterColor, Offset(barX, barY), Size(2.0f, 23.0f))
                                drawScope.drawArc(letterColor, -90.0f, 180.0f, false, Offset(barX, barY), Size(13.8f, 11.5f), style = Stroke(width = 1.5f))
                                drawScope.drawArc(letterColor, -90.0f, 180.0f, false, Offset(barX, coinY), Size(16.1f, 11.5f), style = Stroke(width = 1.5f))
                                val serifX = coinX - 4.0f
                                drawScope.drawRect(letterColor, Offset(serifX, coinY - 12.650001f), Size(6.0f, 1.5f))
                                drawScope.drawRect(letterColor, Offset(serifX, coinY + 10.349999f), Size(6.0f, 1.5f))
                            }
                            level++
                        }
                    }
                }
                // Spinning obstacles that have not been collected
                val obstacleState = gameState.value
                val obstacleBase = drawScope.size.height * 0.75f
                // Collected obstacles are removed before culling. The rest are culled with a 38 px
                // margin, the coin's diameter, so one partly on screen is still drawn.
                val visible = obstacleState.obstacles.filter { !it.collected }
                for (obstacle in visible) {
                    val x = obstacle.x - obstacleState.scrollX
                    if (!(x < -38.0f) && !(x > drawScope.size.width + 38.0f)) {
                        val y = obstacleBase - obstacle.altitude - 19.0f
                        val center = Offset(x, y)
                        // |cos(spin)| squashes the coin's width to fake a spin around its vertical
                        // axis, with a floor of 0.15 (5.7 px). Example: spin = π/3 gives cos 0.5,
                        // so the face is 19 px wide.
                        val cosSpin = Math.cos(obstacle.spin.toDouble()).toFloat()
                        val absCos = Math.abs(cosSpin)
                        val faceWidth = absCos.coerceAtLeast(0.15f) * 38.0f
                        val faceColor = GameRenderer.coinColor
                        drawScope.drawCircle(faceColor.copy(alpha = 0.25f), 23.0f, center)
                        // Almost edge-on, with |cos| under 0.15, the coin is drawn as a 4 px dark
                        // bar. A positive cos shows the front with its letter, and a negative cos
                        // shows the darker back.
                        if (absCos < 0.15f) {
                            drawScope.drawRect(GameRenderer.coinDarkColor, Offset(x - 2.0f, y - 19.0f), Size(4.0f, 38.0f))
                        } else if (cosSpin > 0.0f) {
                            val left = x - faceWidth / 2.0f
                            val top = y - 19.0f
                            drawScope.drawOval(faceColor, Offset(left, top), Size(faceWidth, 38.0f))
                            drawScope.drawOval(GameRenderer.coinInnerColor, Offset(left + 3.0f, top + 3.0f), Size(faceWidth - 6.0f, 32.0f), style = Stroke(width = 2.0f))
                            val letterWidth = 17.1f * absCos
                            val letterX = x - letterWidth * 0.35f
                            val letterColor = Color.White
                            val letterY = y - 9.5f
                            drawScope.drawRect(letterColor, Offset(letterX, letterY), Size(absCos * 2.5f, 19.0f))
                            drawScope.drawArc(letterColor, -90.0f, 180.0f, false, Offset(letterX, letterY), Size(letterWidth, 19.0f), style = Stroke(width = 2.0f))
                        } else {
                            val left = x - faceWidth / 2.0f
                            val top = y - 19.0f
                            drawScope.drawOval(GameRenderer.coinDarkColor, Offset(left, top), Size(faceWidth, 38.0f))
                            drawScope.drawOval(faceColor.copy(alpha = 0.3f), Offset(left + 3.0f, top + 3.0f), Size(faceWidth - 6.0f, 32.0f), style = Stroke(width = 1.5f))
                        }
                        // The shine fades with |cos|, so it disappears when the coin is edge-on.
                        val shineColor = Color.White.copy(alpha = absCos * 0.3f)
                        val shineWidth = faceWidth * 0.3f
                        drawScope.drawOval(shineColor, Offset(x - shineWidth, y - 13.3f), Size(shineWidth, 7.6f))
                    }
                }
                // The player and HUD are drawn after the scenery and obstacles so they stay on
                // top. The HUD uses the TextMeasurer held in `first`.
                GameRenderer.drawPlayer(drawScope, gameState.value)
                val hudState = gameState.value
                val textMeasurer = firstValue as TextMeasurer
                GameRenderer.drawHud(drawScope, textMeasurer, hudState)
                // Lives as hearts
                val livesState = gameState.value
                // Three 28 px slots are centred horizontally: the row starts at (width - 84) / 2.
                val heartsLeft = (drawScope.size.width - 3 * 28.0f) / 2.0f
                for (index in 0 until 3) {
                    val heartX = index * 28.0f + heartsLeft
                    // Hearts with index below lives are filled. Lives of 3 or more fill all three,
                    // and 0 or fewer fills none.
                    val filled = index < livesState.lives
                    val heartColor = Color(if (filled) 0xFFFF4466 else 0xFF442233)
                    // Each heart is rebuilt every frame in absolute pixel coordinates, from a tip
                    // at y = 24 up to the lobes near y = 4. Empty hearts are outlined in a dim
                    // colour instead of filled.
                    val heart = Path()
                    val tipX = 10.0f + heartX
                    heart.moveTo(tipX, 24.0f)
                    heart.cubicTo(heartX - 2.0f, 15.900001f, heartX - 3.0f, 7.8f, heartX + 5.0f, 7.8f)
                    heart.cubicTo(heartX + 8.4f, 4.2f, tipX, 6.9f, tipX, 11.4f)
                    heart.cubicTo(tipX, 6.9f, heartX + 11.599999f, 4.2f, heartX + 15.0f, 7.8f)
                    heart.cubicTo(heartX + 23.0f, 7.8f, heartX + 22.0f, 15.900001f, tipX, 24.0f)
                    heart.close()
                    if (filled) {
                        drawScope.drawPath(heart, heartColor)
                    } else {
                        drawScope.drawPath(heart, heartColor, style = Stroke(width = 1.5f))
                    }
                }
                // The game-over overlay is drawn last so it covers the whole scene.
                if (gameState.value.gameOver) {
                    GameRenderer.drawGameOver(drawScope, textMeasurer, gameState.value)
                }
                return unit
            }
            1 -> {
                (firstValue as HandlerContext).handler.removeCallbacks(secondValue as Runnable)
                return unit
            }
            2 -> {
                val scope = arg as LazyListScope
                val entries = WalletViewModel.DisplayCurrency.entries
                val selected = firstValue as WalletViewModel.DisplayCurrency
                val onSelect = secondValue as (WalletViewModel.DisplayCurrency) -> Unit
                // One row per DisplayCurrency constant in declaration order, then the footer. No
                // keys are given, so items are identified by position.
                scope.items(entries) { currency -> DisplayCurrencyRow(currency, selected, onSelect) }
                scope.item(content = CurrencySheetContent.listFooter)
                return unit
            }
            3 -> {
                val scope = arg as LazyListScope
                val threads = (firstValue as ThreadsSuccess).threads
                val onClick = secondValue as (HubThread) -> Unit
                // Items are keyed by thread id, so Compose keeps each row's state when the list
                // reorders. LazyList rejects duplicate keys with IllegalArgumentException, so ids
                // must be unique within one list.
                scope.items(threads, key = { it.id }) { thread -> ThreadListItem(thread, onClick) }
                return unit
            }
            4 -> return onSheetDismissed(arg)
            5 -> return buildLazyContent(arg)
            // Builds a fresh ScanResultLambda on each call with the same kind and values, and
            // returns its result unchanged.
            6, 7 -> return ScanResultLambda(firstValue, kind, secondValue)(arg)
            8 -> return onCollectError(arg)
            9 -> return onConfirmToggled(arg)
            10 -> return onCurrencySelected(arg)
            11 -> return onUpgradePromptResult(arg)
            12 -> return getOrCreateTorResource(arg)
            13 -> return upsertAssetMetadata(arg)
            14 -> return upsertAssetWalkFrontier(arg)
            15 -> return insertAssetBatch(arg)
            16 -> return insertAddressBatch(arg)
            17 -> return upsertJalviNixHistory(arg)
            18 -> return upsertPriceCache(arg)
            19 -> return upsertTransaction(arg)
            20 -> return insertTransactionBatch(arg)
            21 -> return upsertWalletConfig(arg)
            else -> {
                // Reached for any kind outside 0 to 21. Here `arg` must be a Context, and the
                // created view is returned.
                val context = arg as Context
                return HostedView(firstValue as HostedViewController, secondValue as HostedViewOptions, context)
            }
        }
    }
}
