/*
 * Adapts a Kotlin Function0 to a Runnable so a block runs where a Runnable is required; both kind
 * branches just invoke the block.
 */
package dev.norletor.haki.ads.helper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BlockRunnable implements Runnable {

	public final int kind;
	public final Function0<Unit> block;

	public BlockRunnable(int kind, Function0<Unit> block) {
		this.kind = kind;
		this.block = block;
	}


	public void run() {
		switch (this.kind) {
			case 0:
				this.block.invoke();
				return;
			default:
				this.block.invoke();
				return;
		}
	}
}
