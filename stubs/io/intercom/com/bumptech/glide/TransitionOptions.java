// Stand-in for the Glide 4 copy shaded inside the Intercom SDK (not served at a fitting version): TransitionOptions, the
// type of the per-resource-class default transitions a GlideBuilder hands to Glide.
package io.intercom.com.bumptech.glide;

/** How a loaded resource of type TranscodeType is shown once it arrives. */
public abstract class TransitionOptions<CHILD extends TransitionOptions<CHILD, TranscodeType>, TranscodeType> {
}
