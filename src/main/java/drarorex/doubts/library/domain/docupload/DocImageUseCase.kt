/*
 * Uploads an image in steps. It first fetches the document config, then copies that config's image
 * attachment. It sets the copy's file path and uuid from the caller's map and passes the copy to
 * the repository's upload. ImageAttachmentBuilder does the copy step as an Rx mapping function.
 */
package drarorex.doubts.library.domain.docupload

import io.reactivex.Single
import io.reactivex.functions.Function
import drarorex.doubts.library.data.common.models.BaseResponse
import drarorex.doubts.library.data.common.models.DocConfig
import drarorex.doubts.library.data.common.models.ImageAttachment
import drarorex.doubts.library.domain.DoubtRepository
import drarorex.doubts.library.domain.attachment.MediaResponse
import drarorex.library.domain.interactor.usecase.UseCase

internal class DocImageUseCase(private val docRepository: DoubtRepository):
        UseCase<HashMap<String,String>, BaseResponse<MediaResponse>> {
    class ImageAttachmentBuilder(val params:HashMap<String,String>) :
            Function<DocConfig,ImageAttachment> {
        override fun apply(it: DocConfig): ImageAttachment {
            return withUploadInfo(it)
        }


        fun withUploadInfo(it: DocConfig): ImageAttachment {
            return (it.imageAttachment.clone() as ImageAttachment).apply {
                // A missing "file_path" or "uuid" key sets that field to null.
                filePath = params["file_path"]
                uuid = params["uuid"]
            }
        }
    }


    /**
     * The upload starts only after the config arrives. An error from either call ends the Single
     * with that error.
     */
    override fun execute(params: HashMap<String,String>): Single<BaseResponse<MediaResponse>> {
        return  docRepository.getDocConfig()
                .map(ImageAttachmentBuilder(params))
                .flatMap { it -> docRepository.uploadImage(it) }
    }


}
