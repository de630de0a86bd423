package drarorex.doubts.library.domain.docupload;

import kotlin.jvm.internal.Intrinsics;
import drarorex.doubts.library.domain.DoubtRepository;

public final class DocRepoHolder {

    /**
     * Final, so the repository given at construction is kept for the instance's lifetime.
     */
    private final DoubtRepository docRepository;

    public DocRepoHolder(DoubtRepository docRepository) {
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.docRepository = docRepository;
    }

}
