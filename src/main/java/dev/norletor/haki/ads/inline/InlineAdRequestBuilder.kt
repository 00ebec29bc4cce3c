package dev.norletor.haki.ads.inline

/** A request layer the app or a mixin sets a lifecycle callback on. */
class InlineAdRequestBuilder(delegate: InlineAdCallback?) : DelegatingInlineAdRequest(delegate)
