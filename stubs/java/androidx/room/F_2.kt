// Stand-in for R8's androidx.room.F_2 = RoomOpenDelegate.ValidationResult; callers pass (message, valid).
package androidx.room

typealias F_2 = RoomOpenDelegate.ValidationResult

fun F_2(expectedFoundMsg: String?, isValid: Boolean): F_2 = RoomOpenDelegate.ValidationResult(isValid, expectedFoundMsg)
