/*
 * End-to-end tests driven through the `testing.ProgramRun` rule. Each test creates a wallet, then
 * taps, scans a code or delivers a link, and waits for screen text. `showCamera` renders a QR code
 * to a PNG and publishes its path in a system property. `cameraOff` clears that property after
 * every test, so one test's image does not carry into the next. The assertions then check stored
 * state: `HubHost` logins, settings preferences, the requested permission or the latest toast.
 */
package app.calmetia.ui

import android.Manifest
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import android.content.Context
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import org.junit.Assert.assertTrue
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowToast
import android.net.Uri
import androidx.test.platform.app.InstrumentationRegistry
import com.google.zxing.BarcodeFormat
import hosts.HubHost
import com.google.zxing.qrcode.QRCodeWriter
import io.calmetia.core.bridge.NativeBridge
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The scanner (the camera stand-in sees a QR image made here), deep links and node pairing, from the program's start. */
@RunWith(RobolectricTestRunner::class)
class ScanAndLinksTest {
    @get:Rule
    val run = testing.ProgramRun()

    /** Points the camera at a QR code of [text]. */
    private fun showCamera(text: String) {
        // A 240 by 240 matrix keeps the image and the matrix the same size.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val image = BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB)
        // Set modules are drawn black (0) and unset ones white, one pixel per module.
        for (x in 0 until 240) for (y in 0 until 240) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
        // The temporary file is removed when the JVM exits.
        val file = File.createTempFile("qrcode", ".png").apply { deleteOnExit() }
        ImageIO.write(image, "png", file)
        // The path is published only after the PNG is fully written.
        System.setProperty("calmetia.camera.image", file.path)
    }

    @After
    fun cameraOff() {
        // Clears the image after each test so a later scanner opens with nothing to see.
        System.clearProperty("calmetia.camera.image")
    }

    @Test
    fun aScannedPaymentUriFillsTheSendForm() {
        run.createWallet()
        // The first derived address serves as the payee in the scanned URI.
        val to = NativeBridge.deriveAddresses(ByteArray(64), "Bitcoin seed", intArrayOf(), 1, 0, 0)[0]
        run.compose.onNodeWithContentDescription("Send").performClick()
        run.click("Scan")
        run.waitFor("Scan QR code")
        showCamera("calmetia:$to?amount=1.5")
        // Seeing the address on screen shows the scanned URI reached the form; the next wait
        // confirms the send form itself.
        run.waitFor(to)
        run.waitFor("To address")
    }

    @Test
    fun aDigiIdLinkOpensItsConfirmationAndSignsIn() {
        run.createWallet()
        val link = HubHost.siteLoginUri()
        // The link arrives as a new VIEW intent on the running activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(run.compose.activity, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        run.waitFor("Digi-ID sign-in")
        run.click("Sign in")
        run.waitFor("Signed in to " + link.removePrefix("jalvinix://").substringBefore("/"))
        assertEquals(1, HubHost.siteLogins.size)
    }

    @Test
    fun aCancelledDigiIdRequestClosesWithoutSigningIn() {
        run.createWallet()
        // The count before the request, so the check does not depend on earlier logins.
        val before = HubHost.siteLogins.size
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(run.compose.activity, Intent(Intent.ACTION_VIEW, Uri.parse(HubHost.siteLoginUri())))
        run.waitFor("Digi-ID sign-in")
        // The confirmation's own Cancel, beside its Sign in (the start's request dialog may offer one too).
        run.compose.onAllNodesWithText("Cancel").filterToOne(hasAnySibling(hasText("Sign in"))).performClick()
        // Waits for the confirmation to close before checking that no login was recorded.
        run.compose.waitUntil(20_000) { run.texts("Digi-ID sign-in").isEmpty() }
        assertEquals(before, HubHost.siteLogins.size)
    }

    @Test
    fun aScannedNodePairingCodeIsSavedAsTheOwnNodeOnceAuthorised() {
        run.createWallet()
        val activity = run.compose.activity
        // With biometrics reported unavailable, authorisation has to go through the PIN screen.
        Shadow.extract<ShadowBiometricManager>(activity.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        run.compose.onNodeWithContentDescription("Scan").performClick()
        showCamera("dgbnode://127.0.0.1:12024?label=Home&net=mainnet")
        // The label from the code appears in quotes in the pairing prompt.
        run.waitFor("\"Home\" wants to be your own node")
        run.click("Pair node")
        run.waitFor("Enter your PIN to continue")
        // Each digit is tapped on the PIN keypad.
        for (digit in "123456") run.compose.onNodeWithText(digit.toString()).performClick()
        // The pair button disappearing marks the end of pairing before the preferences are read.
        run.compose.waitUntil(20_000) { run.texts("Pair node").isEmpty() }
        val prefs = activity.getSharedPreferences("dgb_settings", Context.MODE_PRIVATE)
        assertEquals("127.0.0.1:12024", prefs.getString("custom_node_hostport", null))
        assertTrue(prefs.getBoolean("custom_node_enabled", false))
    }

    @Test
    fun theScannerAsksForTheCameraPermissionOnce() {
        run.createWallet()
        run.compose.onNodeWithContentDescription("Scan").performClick()
        run.compose.onNodeWithText("Allow camera").performClick()
        // `lastRequestedPermission` holds the most recent request, which must be the camera alone.
        val asked = shadowOf(run.compose.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked?.requestedPermissions?.toList())
        // The prompt disappearing right after the request shows it is not offered again.
        assertTrue(run.texts("Allow camera").isEmpty())
    }

    @Test
    fun anUnknownSchemeIsRefusedAndTheScannerCloses() {
        run.createWallet()
        run.compose.onNodeWithContentDescription("Scan").performClick()
        run.waitFor("Scan QR code")
        // An `ftp` URI matches no scheme the scanner handles.
        showCamera("ftp://example.org/file")
        run.compose.waitUntil(20_000) { run.texts("Scan QR code").isEmpty() }
        assertEquals("Unrecognized QR code content", ShadowToast.getTextOfLatestToast())
    }
}
