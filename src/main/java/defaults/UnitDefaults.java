/*
 * Gives Traversable implementors a default getUnit that returns Unit.INSTANCE.
 */
package defaults;

import app.traversal.Traversable;

public interface UnitDefaults extends Traversable {
    default Unit getUnit() {
        return Unit.INSTANCE;
    }
}
