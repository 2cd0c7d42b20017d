package app.io

import block.Body

/** Builds a suspend block that runs [Body.run] on [target]. */
fun suspendBlock(target: Body): suspend () -> Unit = {
    target.run()
}
