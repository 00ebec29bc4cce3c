package dev.norletor.haki.ads.inline;

import dev.norletor.haki.ads.base.AdRequest;
import dev.norletor.haki.controller.dto.InlineRefreshDTO;

import kotlin.jvm.internal.Intrinsics;

/**
 * An inline ad callback for refreshing inline ads.
 *
 * Extends {@link DelegatingInlineAdRequest} and turns off auto-refresh of the request
 * when the refresh settings in {@link InlineRefresher} are lazy.
 *
 * @param config   An {@link InlineRefresher} instance wrapping the refresh configuration.
 * @param visitor  An optional {@link InlineAdCallback} to listen for ad lifecycle events.
 */
public final class InlineRefreshRequest extends DelegatingInlineAdRequest {
	public final InlineRefresher config;

	/**
	 * Constructs an InlineRefreshRequest with the given refresh configuration and optional callback.
	 *
	 * @param config The {@link InlineRefresher} with the refresh settings.
	 * @param visitor An optional {@link InlineAdCallback} to handle ad lifecycle events.
	 */
	public InlineRefreshRequest(InlineRefresher config, InlineAdCallback visitor) {
		super(visitor);
		this.config = config;
	}

	@Override
	public AdRequest request() {
		// Starts from the delegate's request, or a new one when there is none.
		AdRequest request = super.request();
		boolean isLazy = false;
		InlineRefreshDTO refreshDto = config.refreshDto;
		// A missing DTO, or a lazy value of null or false, leaves the request unchanged.
		if (refreshDto != null) {
			Boolean refreshLazy = refreshDto.getLazy();
			isLazy = Intrinsics.areEqual(refreshLazy, Boolean.TRUE);
		}


		// If lazy = true → auto-refresh is turned off
		if (isLazy) {
			// This only ever turns auto-refresh off; a non-lazy config never sets it to true here.
			// The request may be the delegate's own object, so the change is visible to it.
			request.autoRefresh = Boolean.FALSE;
		}


		return request;
	}
}
