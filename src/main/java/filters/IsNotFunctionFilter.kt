package filters

/**
 * True for every item except a FunctionFilter.
 */
internal val isNotFunctionFilter: (Item) -> Boolean = { it !is FunctionFilter }
