/*
 * Fans inline ad events out to an array of InlineAdParams visitors in array order, skipping null
 * entries. Each result and error is first appended to its own list, so those lists keep every one
 * received. Argument null checks throw before any visitor is called.
 */
package dev.norletor.haki.ads.inline;

import android.view.View;

import java.util.ArrayList;

import dev.norletor.haki.ads.base.AdError2;
import dev.norletor.haki.ads.base.AdResult;
import dev.norletor.haki.ads.base.AdVisitor;

import kotlin.jvm.internal.Intrinsics;

public final class CompositeInlineVisitor implements InlineAdParams {
	public InlineAdParams[] visitors;
	/**
	 * Raw lists of every AdResult and AdError2 received, in arrival order; nothing in this class
	 * removes entries.
	 */
	public final ArrayList results;
	public final ArrayList errors;

	public CompositeInlineVisitor(InlineAdParams[] visitor) {
		Intrinsics.checkNotNullParameter(visitor, "visitor");
		this.visitors = visitor;
		this.results = new ArrayList();
		this.errors = new ArrayList();
	}

	public void onResult(AdResult adResult) {
		Intrinsics.checkNotNullParameter(adResult, "result");
		this.results.add(adResult);
		 // Unlike onError, a throwing visitor here propagates and later visitors are not notified.
		 for (AdVisitor visitor : visitors) {
			 if(visitor != null) {
				 visitor.onResult(adResult);
			 }
		 }
	}

	public void onError(AdError2 adError) {
		Intrinsics.checkNotNullParameter(adError, "error");
		this.errors.add(adError);
		// A throw from any visitor stops the remaining visitors and is caught here, so onError
		// itself does not throw.
		try {

			 for (AdVisitor visitor : visitors) {
				 if(visitor != null) {
					 visitor.onError(adError);
				 }
			 }
		} catch (Throwable t) {
			kotlin.ResultKt.createFailure(t);
		}

	}

	public void onViewAttached(View view) {
		Intrinsics.checkNotNullParameter(view, "view");
		 for (InlineAdParams visitor : visitors) {
			 if(visitor != null) {
				 visitor.onViewAttached(view);
				}
		 }
	}

	public void onShown() {
		for (InlineAdParams visitor : visitors) {
			if(visitor != null) {
				 visitor.onShown();
				}
		 }
	}

	public void onDismissed() {
		for (InlineAdParams visitor : visitors) {
			if(visitor != null) {
				 visitor.onDismissed();
				}
		 }
	}

	public void onPaid(Object adValue) {
		Intrinsics.checkNotNullParameter(adValue, "paidObject");
		for (InlineAdParams visitor : visitors) {
			if(visitor != null) {
				 visitor.onPaid(adValue);
				}
		 }
	}
}
