/*
 * Read-only view of a request: attributes, method and URL, with the body supplied lazily through a
 * member declared on an extended interface.
 */
package Context;

import attributes.Attributes;
import hooks.HookCompanion;
import lazy.Lazy;
import net.jalvovia.headers.ConfigCompanion;
import net.jalvovia.headers.PreferenceItem;
import net.jalvovia.headers.Url;

public interface HttpRequest extends PreferenceItem, HookCompanion {
    public abstract Attributes getAttributes();

    public abstract ConfigCompanion getMethod();

    public abstract Url getUrl();

    @Override
    public abstract Lazy getBody();
}
