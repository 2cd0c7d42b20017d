/*
 * Builds implements__2 from options, data, scope.enum__3 and 8193L, calls catch__3(true) on it,
 * then calls scope.enum__3.catch__3().
 */
package valrabex

import app.io.com8
import app.io.implements__2
import app.io.lpt4_2
import w0.break__2

internal suspend fun connect(data: break__2, options: com8, scope: lpt4_2) {
    implements__2(options, data, scope.enum__3, 8193L).catch__3(true)
    scope.enum__3.catch__3()
}
