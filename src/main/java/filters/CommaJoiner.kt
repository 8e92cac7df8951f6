package filters

/** Joins the string forms of items with ", ". */
internal val commaJoiner: (String, Item) -> String = { acc, item ->
    if (acc.isEmpty()) item.toString() else "$acc, $item"
}
