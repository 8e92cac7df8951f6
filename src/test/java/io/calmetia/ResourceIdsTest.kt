/*
 * Checks that numeric resource ids written as literals, plus one id taken from R, resolve to the
 * expected English texts.
 */
package io.calmetia

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun numericIdsTheCodeUsesResolveToTheirTexts() {
        // the ids as FingerprintDialogFragment, CardLambda and AssetNameText write them
        assertEquals("Touch the fingerprint sensor", context.getString(2131820915))
        assertEquals("For your information", context.getString(2131821292))
        // Quantity 3 picks the plural form of this quantity string, which is expected to read
        // "units".
        assertEquals("units", context.resources.getQuantityString(2131689473, 3))
        assertEquals("Wallet locked. Try again later.", context.getString(R.string.wallet_locked))
    }
}
