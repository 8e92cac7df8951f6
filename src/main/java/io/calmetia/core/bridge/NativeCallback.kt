package io.calmetia.core.bridge

/**
 * The handler NativeBridge.setCallbackHandler passes to the native side. No caller in the app
 * registers one, so it declares no callbacks.
 */
interface NativeCallback
