/*
 * Hands an address to the scanner's asset manager for classification.
 */
package app.recovery

private suspend fun AddressLookup(scanner: RecoveryViewModel, address: String) = scanner.assetManager.classifyAsset(address)
