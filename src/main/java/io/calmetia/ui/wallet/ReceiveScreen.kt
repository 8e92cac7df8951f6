/*
 * Builds the receive page. One address is fetched when the screen enters composition, then shown
 * as text and as a QR bitmap from qrBitmap, with buttons to copy or share it. A failed fetch
 * leaves the address empty: the QR is hidden, both buttons are disabled and the error's message is
 * shown instead. On the DGB page an amount field feeds the share action; the DigiDollar page has
 * no field, so its amount stays empty.
 */
package io.calmetia.ui.wallet

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.wallet.ClipboardCopyAction
import app.wallet.ShareTextAction
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import io.calmetia.R
import io.calmetia.core.bridge.NativeBridge

/**
 * The receive screens: "receive" shows a fresh DGB address ([WalletViewModel.getReceiveAddress], which adds it to
 * the watched set), "receive_dd" ([digiDollar]) the DigiDollar address. Each shows the address as a QR code, copies
 * it, and shares it with a payment URI when an amount is entered.
 */
@Composable
fun ReceiveScreen(digiDollar: Boolean, model: WalletViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // remember has no keys, so the fetch runs once while the screen stays in composition, and
    // recompositions do not ask for another fresh address; runCatching keeps a thrown error as the
    // result.
    val addressResult = remember {
        runCatching { if (digiDollar) NativeBridge.getDigiDollarReceiveAddress() else model.getReceiveAddress(0) }
    }
    val address = addressResult.getOrNull().orEmpty()
    val amount = remember { mutableStateOf("") }
    val copied = remember { mutableStateOf(false) }
    // Redrawn only when the address text changes; the 512-pixel bitmap is scaled down to the 240
    // dp image below.
    val qr = remember(address) { if (address.isEmpty()) null else qrBitmap(address, 512) }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = stringResource(R.string.receive), style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.height(16.dp))
        qr?.let { Image(bitmap = it.asImageBitmap(), contentDescription = address, modifier = Modifier.size(240.dp)) }
        Spacer(Modifier.height(12.dp))
        Text(text = address, style = MaterialTheme.typography.bodyMedium)
        addressResult.exceptionOrNull()?.let {
            // An exception without a localized message falls back to its toString.
            Text(text = it.localizedMessage ?: it.toString(), color = MaterialTheme.colorScheme.error)
        }
        Spacer(Modifier.height(12.dp))
        if (!digiDollar) {
            OutlinedTextField(
                value = amount.value,
                onValueChange = { amount.value = it },
                label = { Text(stringResource(R.string.label_balance_amount)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(Modifier.height(12.dp))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The Boolean state is passed as MutableState<Any?> through an erased cast, so
            // anything written back through it must be a Boolean for the label below to read it.
            @Suppress("UNCHECKED_CAST")
            OutlinedButton(onClick = { ClipboardCopyAction(context, "address", address, copied as MutableState<Any?>, 0).invoke() }, enabled = address.isNotEmpty()) {
                Text(stringResource(if (copied.value) R.string.receive_copied else R.string.receive_copy))
            }
            // Read here because stringResource is composable and cannot be called inside onClick.
            val title = stringResource(R.string.receive)
            // The same erased cast is used for the amount's String state.
            @Suppress("UNCHECKED_CAST")
            Button(onClick = { ShareTextAction(context, title, false, "%s", address, "%s", amount as MutableState<Any?>).invoke() }, enabled = address.isNotEmpty()) {
                Text(stringResource(R.string.receive_share))
            }
        }
    }
}

/** The QR code of [text], [size] pixels square, black on white. */
fun qrBitmap(text: String, size: Int): Bitmap {
    val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
    // Index it maps row-major to x = it % size and y = it / size (with size 512, index 513 is x 1,
    // y 1); set modules become opaque black and all others opaque white.
    val pixels = IntArray(size * size) { if (matrix.get(it % size, it / size)) -0x1000000 else -0x1 }
    return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
}
