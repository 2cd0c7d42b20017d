package valrabex

// Walks the chunks in steps of 6 and yields each index whose entry is set (not -1).
internal suspend fun SequenceScope<Int>.search(s: ChunkedIntArray) {
    var index = 0
    val chunks = s.chunks
    for (chunk in chunks) {
        var i = 0
        while (i < (chunk as IntArray).size) {
            if (s[index] != -1) yield(index)
            // Both advance by 6; index spans all chunks, i restarts per chunk.
            i += 6.also { index += it }
        }
    }
}
