/*
 * Wraps a TargetingCheck as an Item, and isNotFunctionFilter excludes these.
 */
package filters

import k1.L_2

internal class FunctionFilter(val function: TargetingCheck) : L_2(), Item
