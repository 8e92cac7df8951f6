/*
 * Abstract type with no members that only joins the listed callback and binder interfaces.
 */
package app.startup;

import app.lock.LockBinder;
import app.settings.SettingsBinder;
import app.ui.screens.ScreenBinder;
import io.calmetia.service.SyncWorker;

public abstract class SyncWorkerBase implements X4.c_2, X4.g_2, Z4.a_2, StartupCallbacks, SyncWorker.Callback, ScreenBinder, LockBinder, SettingsBinder {
}
