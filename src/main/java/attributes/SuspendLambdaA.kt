/*
 * Lets a Source be called directly, forwarding its value to collect.
 */
package attributes

import io.Endpoint
import io.Source
import scopes.Scope

suspend operator fun Source.invoke(endpoint: Endpoint, enabled: Boolean, scope: Scope) {
    collect(endpoint, this.value, enabled, scope)
}
