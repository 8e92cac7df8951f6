/*
 * Empty Binder subclass, so a bound client gets only the base Binder behaviour from it.
 */
package io.calmetia.service;

import android.os.Binder;

public final class SyncBinder extends Binder {
}
