package model

/** The wallet's stored config (`SettingsViewModel.walletConfigFlow`), under the name the node settings' sync card reads. */
typealias WalletConfig = io.calmetia.core.db.entity.WalletConfigEntity
