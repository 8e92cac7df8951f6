// Stand-in: the camera library's use-case builder (R8-renamed; kind 4 preview, 2 analysis) and its mutable options.
package builders

class UseCaseBuilder(val kind: Int) {
    val mutableConfig = MutableOptions()
}

class MutableOptions {
    val options = LinkedHashMap<String, Any?>()

    fun insertOption(key: String, value: Any?) {
        options[key] = value
    }
}
