package bpea

/** The checker registry's name for [BPEASpace]. */
typealias BpeaSpace = BPEASpace
