/*
 * Declares no members; concrete subclasses must implement both KeyMaterial and androidx.room.b_2.
 */
package app.room.base;

import keys.KeyMaterial;

public abstract class BaseTransactionAccess implements KeyMaterial, androidx.room.b_2 {}
