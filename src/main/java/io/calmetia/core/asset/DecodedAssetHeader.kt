package io.calmetia.core.asset

import app.asset.AggregationMode
import app.asset.TransferInstruction
import app.uri.OperationType

/**
 * An asset payload read from an OP_RETURN script: the operation, protocol version, issuance facts
 * (amount, divisibility, lock, aggregation, metadata reference) and the transfer instructions.
 */
data class DecodedAssetHeader(
    val operation: OperationType,
    val version: Int,
    val opcode: Int,
    val metadataRef: String?,
    val amount: Long?,
    val divisibility: Int,
    val locked: Boolean,
    val aggregation: AggregationMode,
    val transferInstructions: List<TransferInstruction>,
)
