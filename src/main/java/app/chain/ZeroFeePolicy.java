/*
 * ScanResult subtype with no state of its own, offered as one shared INSTANCE.
 */
package app.chain;

public final class ZeroFeePolicy extends ScanResult {
    public static final ZeroFeePolicy INSTANCE = new ZeroFeePolicy();
}
