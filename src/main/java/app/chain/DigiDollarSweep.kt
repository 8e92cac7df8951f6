package app.chain

import io.calmetia.core.bridge.NativeBridge

/** What a DigiDollar move leaves: the cents moved, its txid or failure, the inputs it spent. */
internal typealias DigiDollarSweepResult = SpendResult

/** A plain coin offered to pay a DigiDollar move's fee. */
internal typealias SweepInput = Spend

/** The fee coins picked for a DigiDollar move and the scheme they were derived under. */
internal data class InputSelection(val inputs: List<SweepInput>, val scheme: AddressScheme)

/** The plan of a DigiDollar move: ready to sign, or skipped. */
internal sealed class DigiDollarPlan

/** A DigiDollar move that can't be made, and why. */
internal data class SweepSkipped(val reason: SweepSkipReason) : DigiDollarPlan()

/** A DigiDollar move ready to sign: the holdings, fee coins, recipient key, change and cents. */
internal data class DigiDollarSweepPlan(
    val ddInputs: List<PlannedInput>,
    val feeInputs: List<SweepInput>,
    val recipientKeyHex: String,
    val changeAddress: String,
    val changeSat: Long,
    val cents: Long,
) : DigiDollarPlan()

/**
 * Plans moving the located holdings of [profile] to [recipientKeyHex], the fee paid by [feeInputs]
 * and their change going to [changeAddress]. Skipped with NOTHING_TO_MOVE when no holding was
 * located, BELOW_FEE_FLOOR when the fee coins don't reach [feeSat].
 */
internal fun planDigiDollarSweep(
    profile: SelectionResult,
    feeInputs: List<SweepInput>,
    recipientKeyHex: String,
    changeAddress: String,
    feeSat: Long,
): DigiDollarPlan {
    val cents = profile.cents - profile.unlocatableCents
    if (profile.holdings.isEmpty() || cents <= 0L) return SweepSkipped(SweepSkipReason.NOTHING_TO_MOVE)
    val total = feeInputs.sumOf { it.amountSat }
    if (total < feeSat) return SweepSkipped(SweepSkipReason.BELOW_FEE_FLOOR)
    return DigiDollarSweepPlan(profile.holdings, feeInputs, recipientKeyHex, changeAddress, total - feeSat, cents)
}

/**
 * Moves the DigiDollar holdings of [profile] to this wallet's taproot key, signed with [seed]; the
 * fee coins are signed on account 0 of [scheme]. The transaction is published and recorded.
 */
internal fun sweepDigiDollar(
    profile: SelectionResult,
    recorder: TxRecorder,
    inputs: List<SweepInput>,
    taprootKeyHex: String,
    changeAddress: String,
    feeSat: Long,
    seed: ByteArray,
    scheme: AddressScheme,
): SpendResult {
    val plan = planDigiDollarSweep(profile, inputs, taprootKeyHex, changeAddress, feeSat)
    if (plan !is DigiDollarSweepPlan) {
        val reason = (plan as SweepSkipped).reason
        val shortfall = if (reason == SweepSkipReason.BELOW_FEE_FLOOR) feeSat - inputs.sumOf { it.amountSat } else 0L
        return SpendResult(0L, null, null, unlocatableCents = profile.unlocatableCents, reachable = profile.reachable,
            refusalReason = reason, shortfallSat = shortfall)
    }
    val fee = plan.feeInputs
    val dd = plan.ddInputs
    val signed = runCatching {
        NativeBridge.buildAndSignForeignDigiDollarTransfer(
            seed,
            dd.map { it.txid }.toTypedArray(), dd.map { it.vout }.toIntArray(), dd.map { it.scriptPubKeyHex }.toTypedArray(),
            dd.map { it.address.chain }.toIntArray(), dd.map { it.address.index }.toIntArray(),
            scheme.profile.hmacKey, scheme.profile.derivationPath + CoinSelector.harden(0),
            fee.map { it.txid }.toTypedArray(), fee.map { it.vout }.toIntArray(), fee.map { it.amountSat }.toLongArray(),
            fee.map { it.scriptPubKeyHex }.toTypedArray(), fee.map { it.chain }.toIntArray(), fee.map { it.index }.toIntArray(),
            plan.recipientKeyHex, plan.changeAddress, plan.changeSat, plan.cents,
        )
    }.getOrNull()
    val txid = signed?.let { recorder.publish(it, feeSat) }
    val spent = dd.map { OutpointKey(it.txid, it.vout) } + fee.map { OutpointKey(it.txid, it.vout) }
    return SpendResult(
        plan.cents, txid,
        when {
            signed == null -> "Could not build the DigiDollar transfer"
            txid == null -> "The network refused the DigiDollar transfer"
            else -> null
        },
        spentInputs = if (txid != null) spent else emptyList(),
        unlocatableCents = profile.unlocatableCents,
        reachable = profile.reachable,
        movedCents = if (txid != null) plan.cents else 0L,
    )
}
