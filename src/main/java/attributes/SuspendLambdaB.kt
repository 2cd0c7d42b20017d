/*
 * Makes a Continuation callable, forwarding its value with the connection to collect.
 */
package attributes

import io.Connection
import io.Continuation
import scopes.Scope

suspend operator fun Continuation.invoke(connection: Connection, enabled: Boolean, scope: Scope) {
    collect(this.value, connection, enabled, scope)
}
