package wallet.db.dao

interface JalviNixHistoryDao
