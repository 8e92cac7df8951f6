// Stand-in: kmp-process's Process.Builder and Output.Options.Builder (renamed package); Builder.a is the empty default options block.
package io.ixvilix.kmp.process

abstract class Process {
    class Builder {
        companion object {
            @JvmStatic
            fun a(options: Output.Options.Builder) = Unit
        }
    }
}

class Output {
    class Options {
        class Builder
    }
}
