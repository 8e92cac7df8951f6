/*
 * Draws one asset's card as a composable lambda, with the branch chosen by caseIndex. Case 0
 * builds the outer card from a full-width modifier and a 16f shape. It hands g1.c a content lambda
 * that is a new AssetCardContent with the same fields and caseIndex 1. Every other caseIndex draws
 * the body: a Column node holding the avatar, the symbol, an optional subtitle, a k3_2.a panel
 * filled by AssetBalanceContent, and the AssetVisuals footer. The only remembered state is whether
 * the image data parses. That decides whether tapping the avatar acts on selectedState through
 * MutableStateAction.
 */
package app.ui.wallet
import y0.*
import u0.*
import x1.*
import text.layout.*

import android.content.Context
import app.actions.MutableStateAction
import app.uri.AssetMetadata
import app.uri.OwnedAsset
import app.support.AppColors
import u0.G3_2
import u0.N3_2
import u0.O3_2
import u0.g1
import u0.k3_2

/**
 * Both branches read the same fields. Case 0 copies every field except caseIndex into the instance
 * it constructs, so a new field must also be forwarded there.
 */
class AssetCardContent(
    @JvmField val itemIndex: Int,
    @JvmField val asset: AssetMetadata?,
    @JvmField val symbol: String,
    @JvmField val balanceState: OwnedAsset,
    @JvmField val context: Context,
    @JvmField val selectedState: androidx.compose.runtime.MutableState<Boolean>,
    @JvmField val caseIndex: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * scope is never read. composerArg must be a y0.o_2 and changedArg an Int, or the casts throw.
     * Both branches return Unit.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val unit = Unit
        // K0.n_2.a is the base of every modifier chain in both branches, and it is also given to
        // the avatar unchanged when the image does not parse.
        val modifier = K0.n_2.a
        when (caseIndex) {
            0 -> {
                val composer = composerArg as y0.o_2
                // Worked example for the test below: changed 0x10 gives 16 and defers to
                // composer.C(). Both 0x11, which gives 17, and 0x00, which gives 0, run the body
                // whatever composer.C() returns.
                val changed = changedArg as Int
                // Skip when nothing changed since the last composition
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // The same 16f is both the second argument of a_2.i and the shape radius for
                    // l0.e_2.a, so changing it alters both; 12.0f is the third argument of a_2.i.
                    val padding = 16f
                    val modifierF =
                        androidx.compose.foundation.layout.a_2.i(
                            androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                            padding,
                            12.0f
                        )
                    val shape = l0.e_2.a(padding)
                    // Colors come from g1.m using field p of the value composer.k returns for
                    // u0.b0_2.a. That value must be a u0.Z_2 or the cast fails.
                    val cardColors = g1.m(
                        (composer.k(u0.b0_2.a) as u0.Z_2).p,
                        composer,
                        0
                    )
                    g1.c(
                        modifierF,
                        shape,
                        cardColors,
                        null,
                        null,
                        G0.g_2.b(
                            1868661049, AssetCardContent(
                                itemIndex,
                                asset,
                                symbol,
                                balanceState,
                                context,
                                selectedState,
                                1
                            ), composer
                        ),
                        composer,
                        196614,
                        24
                    )
                }
                return unit
            }

            else -> {
                val composer = composerArg as y0.o_2
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // The body applies a single 20f through a_2.h to a 1.0f-width modifier, while
                    // case 0 uses the two-value a_2.i.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.h(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                        20f
                    )
                    val columnMeasurePolicy = f0.u_2.a(
                        f0.m_2.c,
                        K0.b_2.e0,
                        composer,
                        48
                    )
                    val compoundKeyHash = composer.P
                    val localMap = composer.m()
                    val modifierD =
                        K0.a_2.d(
                            paddedModifier,
                            composer
                        )
                    // Emit the Column layout node
                    val nodeConstructor = j1.j.b
                    composer.Y()
                    // When composer.O is true a node is created from nodeConstructor; otherwise
                    // composer.h0() is called. The setters that follow run in both paths.
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.h0()
                    }
                    y0.d_2.U(
                        columnMeasurePolicy,
                        j1.j.f,
                        composer
                    )
                    y0.d_2.U(
                        localMap,
                        j1.j.e,
                        composer
                    )
                    val setCompositeKeyHash = j1.j.g
                    // The key hash is written only when composer.O is true or composer.L() returns
                    // a value different from compoundKeyHash, which was read from composer.P
                    // before the node was opened.
                    if (composer.O || composer.L() != compoundKeyHash) {
                        B2.S_2.y(
                            compoundKeyHash,
                            composer,
                            compoundKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    y0.d_2.U(
                        modifierD,
                        j1.j.d,
                        composer
                    )
                    // itemIndex must be a valid index into AssetVisuals.avatarColors, and that
                    // element must be a Color or the cast fails. Its value is passed to
                    // AssetAvatar as a Long.
                    val avatarColor = (AssetVisuals.avatarColors[itemIndex] as androidx.compose.ui.graphics.Color).value.toLong()
                    val assetMetadata = this.asset
                    // Remembered: whether the asset image can be parsed, which makes the avatar clickable
                    val imageChanged = composer.f(assetMetadata?.imageData)
                    var hasImage = composer.L()
                    val empty = y0.l_2.a
                    // The parse runs again only when composer.f returns true for imageData or the
                    // slot read by composer.L() still equals the sentinel y0.l_2.a; the result is
                    // stored with composer.e0. A null asset passes null to both composer.f and
                    // ApprovalCoroutine.parse.
                    if (imageChanged || hasImage == empty) {
                        hasImage = ApprovalCoroutine.parse(assetMetadata?.imageData) != null
                        composer.e0(hasImage)
                    }
                    val iBooleanValue = hasImage as Boolean
                    val image = assetMetadata?.imageData
                    // The avatar letter is the uppercased first character of symbol, falling back
                    // to 'A' when symbol is empty. For example, "dgb" gives 'D'.
                    val firstChar = symbol.firstOrNull()
                    val avatarSize = 72.0f
                    AssetNameText.AssetAvatar(
                        image,
                        if (firstChar != null) Character.toUpperCase(firstChar) else 'A',
                        avatarColor,
                        avatarSize,
                        if (iBooleanValue) {
                            composer.U(-1659432370)
                            var onAvatarClick = composer.L()
                            if (onAvatarClick == empty) {
                                onAvatarClick =
                                    MutableStateAction(selectedState, 1)
                                composer.e0(onAvatarClick)
                            }
                            val modifierF2 = androidx.compose.foundation.a_2.f(
                                modifier,
                                false,
                                null,
                                null,
                                onAvatarClick as () -> Unit,
                                7
                            )
                            composer.p(false)
                            modifierF2
                        } else {
                            composer.U(-1659327373)
                            composer.p(false)
                            modifier
                        },
                        composer,
                        3072,
                        0
                    )
                    // spacing (12f) sizes the gap before the symbol, the gap after the subtitle
                    // and the panel's shape, so one change moves all three.
                    val spacing = 12.0f
                    f0.e_2.a(
                        androidx.compose.foundation.layout.c_2.f(
                            modifier,
                            spacing
                        ), composer
                    )
                    val typographyLocal = O3_2.a
                    // The symbol uses color field q of the u0.Z_2 value. Its style comes from
                    // text.layout.J_2.a, built from field g of the N3_2 typography with x1.k.W.
                    G3_2.b(
                        symbol,
                        null,
                        (composer.k(u0.b0_2.a) as u0.Z_2).q,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        D1.i_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        text.layout.J_2.a(
                            (composer.k(typographyLocal) as N3_2).g,
                            0L,
                            0L,
                            x1.k.W,
                            null,
                            0L,
                            0,
                            0L,
                            null,
                            null,
                            16777211
                        ),
                        composer,
                        0,
                        0,
                        65018
                    )
                    val subtitle = assetMetadata?.subtitle
                    // The subtitle is drawn only when it is non-null and not blank. A value such
                    // as "  " takes the else path, which still opens a group with its own key so
                    // that the shared composer.p(false) below closes either path.
                    if (subtitle != null && !subtitle.isBlank()) {
                        composer.U(-1658776348)
                        G3_2.b(
                            assetMetadata!!.subtitle!!,
                            null,
                            AppColors.accent,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            (composer.k(typographyLocal) as N3_2).k,
                            composer,
                            384,
                            0,
                            65530
                        )
                    } else {
                        composer.U(-1666174157)
                    }
                    composer.p(false)
                    f0.e_2.a(
                        androidx.compose.foundation.layout.c_2.f(
                            modifier,
                            spacing
                        ), composer
                    )
                    val ownedAsset = balanceState
                    // The panel gets a 12f shape and AppColors.accent combined with 0.12f by
                    // R0.t_2.b. Its content, keyed -1370615030, is an AssetBalanceContent holding
                    // balanceState, 0 and the asset metadata.
                    k3_2.a(null,
                        l0.e_2.a(spacing),
                        R0.t_2.b(0.12f, AppColors.accent),
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        G0.g_2.b(
                            -1370615030, AssetBalanceContent(
                                ownedAsset,
                                0,
                                assetMetadata
                            ), composer
                        ),
                        composer,
                        12583296,
                        121)
                    f0.e_2.a(
                        androidx.compose.foundation.layout.c_2.f(modifier, 8f),
                        composer
                    )
                    // The footer reads assetId from balanceState, not from the metadata, so it is
                    // drawn even when asset is null.
                    AssetVisuals.AssetIdFooter(ownedAsset.assetId, context, composer, 0)
                    // Ends the Column node that was opened before the setters; every child above
                    // must be emitted before this call.
                    composer.p(true)
                }
                return unit
            }
        }
    }

}
