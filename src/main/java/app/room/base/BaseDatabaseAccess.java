/*
 * Abstract base that only joins KeyMaterial with androidx.room.b_2 and declares no members.
 */
package app.room.base;

import keys.KeyMaterial;

public abstract class BaseDatabaseAccess implements KeyMaterial, androidx.room.b_2 {}
