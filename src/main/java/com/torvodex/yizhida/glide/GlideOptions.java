package com.torvodex.yizhida.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The default-options type that GlideRequests stores (what Glide's annotation processor generates
 * beside GlideRequests; written by hand since no processor runs in this build).
 */
public final class GlideOptions extends RequestOptions {
}
