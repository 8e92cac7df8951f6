/*
 * Named ledger and checkpoint fault kinds. The static block passes values() to
 * AppUtils.enumEntries at class load, and the empty constructor adds no per-constant data.
 */
package io.calmetia.service;

import app.util.AppUtils;

public enum LedgerFault {
    MISSING_LEDGER,
    MISSING_TRANSACTION_CHECKPOINT,
    INVALID_LEDGER,
    INVALID_SAVED_BLOCKS,
    HEADER_WINDOW_MISSING;

    static {
        LedgerFault[] ledgerFaultArrValues = values();
        AppUtils.enumEntries(ledgerFaultArrValues);
    }

    LedgerFault() {
    }
}
