package dev.norletor.haki.ads.inline;

import com.google.android.material.internal.r_2;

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
		// The shared default setup block, applied to the composite before it is returned.
		InlineVisitorKt$add$1 block = InlineVisitorKt$add$1.c;
		r_2 list = new r_2(2);
		// Additional visitors come first and the primary visitor last, so the primary visitor
		// hears each event after the others.
		list.d(overrode);
		list.c(visitor);
		InlineAdParams[] overrides = (InlineAdParams[]) list.m(new InlineAdParams[list.l()]);

		CompositeInlineVisitor view = new CompositeInlineVisitor(overrides);
		block.invoke(view);
		return view;
	}
}
