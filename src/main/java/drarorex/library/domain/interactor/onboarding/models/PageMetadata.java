package drarorex.library.domain.interactor.onboarding.models;

/**
 * The "page_metadata" object of a next-page response; the onboarding flow keeps it as it came.
 */
public final class PageMetadata {
}
