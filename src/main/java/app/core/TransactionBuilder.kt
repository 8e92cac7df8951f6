package app.core

import app.wallet2.Failure
import app.wallet2.KeyMaterial
import app.wallet2.SendResult
import app.wallet2.Success
import app.wallet2.digiDollarSendCoroutine
import io.calmetia.core.bridge.NativeBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The send view model's name for singleton 24, WalletRuntime. */
typealias TransactionBuilder = app.wallet2.WalletRuntime

/**
 * A DGB payment of [amountSats] to [address] from the wallet's coins: past the runtime's pre-spend
 * pass, built, signed and published by the core, then recorded as an outgoing send.
 */
suspend fun TransactionBuilder.sendDigiDollar(address: String, amountSats: Long, feeRatePerKb: Long): SendResult =
    withContext(Dispatchers.IO) {
        if (!KeyMaterial.check(context)) return@withContext Failure("The spend was not authorised.")
        val signed = NativeBridge.signTransaction(NativeBridge.createTransaction(address, amountSats, feeRatePerKb))
        val txid = NativeBridge.publishTransaction(signed)
        if (txid.isEmpty()) return@withContext Failure("The network refused the transaction.")
        wallet.notifySent(txid, signed.size * feeRatePerKb / 1000, 0L, null, true)
        Success(txid)
    }

/** A DigiDollar transfer of [cents] to [address]; the txid, or null when refused. */
suspend fun TransactionBuilder.submitDigiDollar(address: String?, cents: Long): String? =
    digiDollarSendCoroutine(this, address.orEmpty(), cents)?.takeIf { it.isNotEmpty() }
