package app.asset

// Picks the instruction that targets one output by index.
// A range instruction (range=true) matches outputs at or before the instance index.
internal fun instanceMatcher(outputIndex: Int): (TransferInstruction) -> Boolean =
    { inst ->
        if (inst.range) outputIndex <= inst.outputIndex
        else inst.outputIndex == outputIndex
    }
