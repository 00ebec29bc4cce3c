package dev.norletor.haki.ads.inline;

import java.util.Arrays;

/**
 * Utility object for constructing a composite {@link InlineAdParams} instance.
 *
 * Provides a method to combine multiple visitors into one.
 */
public abstract class InlineVisitors {

	/**
	 * Constructs a composite {@link InlineAdParams} from a primary visitor and a list of additional visitors.
	 *
	 * Example usage:
	 * ```
	 * val composite = InlineVisitors.build(primaryVisitor, extraVisitors)
	 * ```
	 *
	 * @param visitor The primary visitor, notified after the additional visitors.
	 * @param overrode  A list of additional visitors to override or extend the behavior.
	 * @return A composite [InlineAdParams] that delegates all events to all provided visitors.
	 */
	public static CompositeInlineVisitor build(InlineAdParams visitor, InlineAdParams[] overrode) {
		// Additional visitors come first and the primary visitor last, so the primary visitor
		// hears each event after the others.
		InlineAdParams[] overrides = Arrays.copyOf(overrode, overrode.length + 1);
		overrides[overrode.length] = visitor;

		return new CompositeInlineVisitor(overrides);
	}
}
