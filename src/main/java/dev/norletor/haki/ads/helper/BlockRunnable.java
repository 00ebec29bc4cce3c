package dev.norletor.haki.ads.helper;

public final class BlockRunnable implements Runnable {

	public final int kind;
	public final a8.a block;

	public BlockRunnable(int kind, a8.a block) {
		this.kind = kind;
		this.block = block;
	}


	public void run() {
		// Both branches run the block, so kind does not change what happens.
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
