/*
 * Empty abstract subclass of TransitionSupport that adds no members of its own.
 */
package File;

import support.TransitionSupport;

public abstract class TransitionBase extends TransitionSupport {
}
