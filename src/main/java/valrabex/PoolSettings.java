/*
 * Final, empty subclass of DensityUtil that adds no members.
 */
package valrabex;

import display.DensityUtil;

public final class PoolSettings extends DensityUtil {
}
