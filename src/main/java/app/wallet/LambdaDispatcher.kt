// CombinedContext is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.wallet
import x1.*

import app.asset.ProvenanceResult
import app.icons.AppUtils
import app.icons.RefusalBase
import app.node.UtxoEntry
import app.nav.ComposeUiUpdater
import app.support.AppColors
import app.util.arrowBackIcon
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import io.calmetia.core.bridge.NativeBridge
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2

/**
 * Acts as one two-argument function whose behaviour is fixed by caseIndex at construction. Cases 0
 * to 23 render a composable and expect p1 to be the Composer and p2 the Int change flags. Cases 24
 * to 26 return a computed value. Case 27, case 28 and every other index write a log line. The
 * arguments are cast without checks, so passing the wrong types for the chosen case throws
 * ClassCastException.
 */
class LambdaDispatcher(private val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // caseIndex never changes, so an instance always takes the same branch; any index outside
        // 0 to 28, negative ones included, falls to the else branch.
        when (caseIndex) {
            0 -> {
                // Each composable case passes the caller's composer and flags through compose,
                // which calls the body as a (Composer, Int) function, so p1 must be a Composer and
                // p2 an Int here.
                compose(p1, p2) {
                    Text(
                        text = stringResource(R.string.very_high),
                        fontSize = 12.sp
                    )
                }
            }
            1 -> {
                compose(p1, p2) {
                    Text(
                        text = stringResource(R.string.high),
                        fontSize = 12.sp
                    )
                }
            }
            2 -> {
                compose(p1, p2) {
                    Text(
                        text = stringResource(R.string.low),
                        fontSize = 12.sp
                    )
                }
            }
            3 -> {
                compose(p1, p2) {
                    Text(
                        text = stringResource(R.string.balance_dgb_label)
                    )
                }
            }
            4 -> {
                compose(p1, p2) {
                    Text(
                        text = "0.00000000"
                    )
                }
            }
            // Cases 5, 10 and 14 render the same styled label, and cases 8 and 12 the same styled
            // symbol; they differ only in which index selects them.
            5 -> {
                compose(p1, p2) {
                    Text(
                        text = "DGB",
                        color = AppColors.primary,
                        fontWeight = x1.k.W
                    )
                }
            }
            6 -> {
                compose(p1, p2) {
                    Icon(
                        arrowBackIcon(),
                        contentDescription = stringResource(R.string.a11y_back)
                    )
                }
            }
            7 -> {
                compose(p1, p2) {
                    Text(
                        text = "0.00"
                    )
                }
            }
            8 -> {
                compose(p1, p2) {
                    Text(
                        text = "$",
                        color = AppColors.primary,
                        fontWeight = x1.k.W
                    )
                }
            }
            9 -> {
                compose(p1, p2) {
                    Text(
                        text = "0.00000000"
                    )
                }
            }
            10 -> {
                compose(p1, p2) {
                    Text(
                        text = "DGB",
                        color = AppColors.primary,
                        fontWeight = x1.k.W
                    )
                }
            }
            11 -> {
                compose(p1, p2) {
                    Text(
                        text = "0.00"
                    )
                }
            }
            12 -> {
                compose(p1, p2) {
                    Text(
                        text = "$",
                        color = AppColors.primary,
                        fontWeight = x1.k.W
                    )
                }
            }
            13 -> {
                compose(p1, p2) {
                    Text(
                        text = "0.00014100"
                    )
                }
            }
            14 -> {
                compose(p1, p2) {
                    Text(
                        text = "DGB",
                        color = AppColors.primary,
                        fontWeight = x1.k.W
                    )
                }
            }
            15 -> {
                compose(p1, p2) {
                    Icon(
                        RefusalBase.getCloseIcon(),
                        contentDescription = stringResource(R.string.a11y_close),
                        tint = AppColors.primary
                    )
                }
            }
            16 -> {
                compose(p1, p2) {
                    Icon(
                        AppUtils.getQrCodeScannerIcon(),
                        contentDescription = stringResource(R.string.a11y_scan_qr),
                        tint = AppColors.primary
                    )
                }
            }
            // Renders the same back icon and description as case 6.
            17 -> {
                compose(p1, p2) {
                    Icon(
                        arrowBackIcon(),
                        contentDescription = stringResource(R.string.a11y_back)
                    )
                }
            }
            18 -> {
                compose(p1, p2) {
                    val line2 = stringResource(R.string.in_app_auth_body)
                    // The body text is always shown; the extra hint is added only when the
                    // manufacturer string equals samsung, ignoring case.
                    val isSamsung = android.os.Build.MANUFACTURER.equals("samsung", ignoreCase = true)
                    // On other devices line3 is the empty string, which is still passed to
                    // joinStrings along with line2.
                    val line3 = if (isSamsung) stringResource(R.string.in_app_auth_samsung_hint) else ""
                    Text(
                        text = app.nav.ComposeUiUpdater.joinStrings(line2, line3)
                    )
                }
            }
            19 -> {
                compose(p1, p2) {
                    Text(
                        text = stringResource(R.string.sign_in_title)
                    )
                }
            }
            20 -> {
                compose(p1, p2) {
                    Text(
                        text = stringResource(R.string.sign_out_title)
                    )
                }
            }
            21 -> {
                compose(p1, p2) {
                    Text(
                        text = stringResource(R.string.reconcile_recovered_title)
                    )
                }
            }
            22 -> {
                compose(p1, p2) {
                    Text(
                        text = stringResource(R.string.reconcile_done_title)
                    )
                }
            }
            23 -> {
                compose(p1, p2) {
                    Text(
                        text = stringResource(R.string.in_app_auth_title)
                    )
                }
            }
            24 -> {
                // Returns the native bridge result directly instead of Unit; p1 must be a String
                // and p2 an Int, since both are cast unchecked.
                val it0 = p1 as String
                val it1 = p2 as Int
                return NativeBridge.registerAssetOutpoint(it0, it1)
            }
            25 -> {
                // Works as a fold step that builds a comma-separated list of context elements:
                // starting from an empty accumulator, elements A then B give "A" and then "A, B";
                // only an empty accumulator skips the separator.
                val acc = p1 as String
                val el = p2 as CoroutineContext.Element
                return if (acc.isEmpty()) el.toString() else "$acc, $el"
            }
            26 -> {
                // Merges one element into an accumulated context by the standard plus rule: the
                // element's key is removed first, so an existing element with the same key is
                // replaced rather than duplicated.
                val out = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                val removed = out.minusKey(element.key)
                // If nothing else remains, the element alone is the result, with no
                // CombinedContext wrapper.
                return if (removed === kotlin.coroutines.EmptyCoroutineContext) element
                else {
                    // Any ContinuationInterceptor is taken out and added back last, so it stays
                    // the outermost right-hand element of the result.
                    val interceptor = removed[kotlin.coroutines.ContinuationInterceptor]
                    // With no interceptor, the element is simply appended to the right of the
                    // remaining context.
                    if (interceptor == null) kotlin.coroutines.CombinedContext(removed, element)
                    else {
                        val left = removed.minusKey(kotlin.coroutines.ContinuationInterceptor)
                        // Example: removed = [Job, Dispatcher] and element = Name give interceptor
                        // = Dispatcher and left = Job, so the result is
                        // CombinedContext(CombinedContext(Job, Name), Dispatcher); if left were
                        // empty it would be CombinedContext(Name, Dispatcher).
                        if (left === kotlin.coroutines.EmptyCoroutineContext) kotlin.coroutines.CombinedContext(element, interceptor)
                        else kotlin.coroutines.CombinedContext(
                            kotlin.coroutines.CombinedContext(left, element),
                            interceptor
                        )
                    }
                }
            }
            27 -> {
                // Logs a value derived from the entry's txid, its vout and the provenance result
                // at info level, then falls through to return Unit.
                val loser = p1 as UtxoEntry
                val r = p2 as ProvenanceResult
                android.util.Log.i(
                    "ChainReconciliation",
                    "remainder of ${y6.f_2.n0(12, loser.txid)}:${loser.vout}: $r"
                )
            }
            28 -> {
                // Only the lowercase char 'w' logs as a warning; any other level, including 'W',
                // logs at info.
                val level = p1 as Char
                val msg = p2 as String
                if (level == 'w') android.util.Log.w("DigiDollarMove", msg)
                else android.util.Log.i("DigiDollarMove", msg)
            }
            else -> {
                // Uses the same level rule as case 28 under a different tag; as the else branch,
                // it also handles every unmatched index.
                val level = p1 as Char
                val msg = p2 as String
                if (level == 'w') android.util.Log.w("ForeignAssetMove", msg)
                else android.util.Log.i("ForeignAssetMove", msg)
            }
        }
        // The composable and logging branches all end here and return Unit; only cases 24, 25 and
        // 26 return earlier with a value.
        return Unit
    }

    // Runs a composable body with the composer and change flags this lambda was invoked with.
    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
    }
}
