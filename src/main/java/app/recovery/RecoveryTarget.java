/*
 * Two recovery targets; ObserveWalletCoroutine scans only for ThisWallet.
 */
package app.recovery;

public enum RecoveryTarget {
    ThisWallet,
    AnotherPhrase,
}
