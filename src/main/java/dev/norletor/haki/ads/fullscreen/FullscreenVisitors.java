package dev.norletor.haki.ads.fullscreen;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Utility object for constructing a {@link CompositeFullscreenVisitor} that combines
 * a primary fullscreen callback with additional visitors.
 */
public abstract class FullscreenVisitors {


	/**
	 * Builds a {@link CompositeFullscreenVisitor} from the overriding visitors followed by
	 * the base visitor, and passes it to {@code block} for further setup.
	 *
	 * @param visitor   The base visitor.
	 * @param overrides Additional visitors, notified before the base visitor.
	 * @param block     Receives the composite before it is returned.
	 * @return The composite visitor.
	 */
	public static CompositeFullscreenVisitor build(FullscreenAdCallback visitor, FullscreenAdCallback[] overrides, Function1<? super CompositeFullscreenVisitor, Unit> block) {
		// Overrides are added first and the base visitor last, so the composite notifies every
		// override before the base visitor.
		FullscreenAdCallback[] ovr = Arrays.copyOf(overrides, overrides.length + 1);
		ovr[overrides.length] = visitor;


		CompositeFullscreenVisitor view = new CompositeFullscreenVisitor(ovr);
		// The setup block runs before the composite is returned, so any callbacks it sets are in
		// place before the first event.
		block.invoke(view);
		return view;
	}


	/**
	 * Same as {@link #build} with the default setup block.
	 *
	 * @param visitor   The base visitor.
	 * @param overrides Additional visitors, notified before the base visitor.
	 * @return The composite visitor.
	 */
	public static CompositeFullscreenVisitor buildWithDefaults(FullscreenAdCallback visitor, FullscreenAdCallback[] overrides) {
		// Same ordering as build; only the setup block is fixed.
		return build(visitor, overrides, view -> Unit.INSTANCE);
	}
}
