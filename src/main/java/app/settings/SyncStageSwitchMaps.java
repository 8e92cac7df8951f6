/*
 * Builds a lookup table from SyncStage ordinal to the case numbers 1 to 4 (Connecting, Syncing,
 * Synced, Failed), so a switch can branch on small constants; stages not listed stay 0.
 */
package app.settings;

import io.calmetia.core.model.SyncStage;
import io.calmetia.service.PairingState;

public abstract class SyncStageSwitchMaps {
    public static final int[] $SwitchMap$io$calmetia$core$model$SyncStage;

    static {
        int[] stageMap = new int[SyncStage.values().length];
        try {
            stageMap[SyncStage.Connecting.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stageMap[SyncStage.Syncing.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stageMap[SyncStage.Synced.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stageMap[SyncStage.Failed.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$calmetia$core$model$SyncStage = stageMap;
        // A second table of the same shape is filled for PairingState at fixed ordinal positions.
        int[] pairingMap = new int[PairingState.values().length];
        try {
            pairingMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PairingState pairingState = PairingState.UNPAIRED;
            pairingMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PairingState pairingState = PairingState.UNPAIRED;
            pairingMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            PairingState pairingState = PairingState.UNPAIRED;
            pairingMap[0] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
