/*
 * Wraps SyllabusResponseMapper.INSTANCE as an Rx Function, so a stream of ChangeSyllabusResponse
 * can be mapped to SyllabusDataModel; the whole conversion is delegated to that mapper.
 */
package drarorex.library.app.onboarding.di

import io.reactivex.functions.Function
import drarorex.library.domain.interactor.syllabus.SyllabusDataModel
import drarorex.library.app.onboarding.di.SyllabusResponseMapper
import drarorex.library.onboarding.models.ChangeSyllabusResponse

internal object SyllabusMapper : Function<drarorex.library.onboarding.models.ChangeSyllabusResponse, SyllabusDataModel> {
    override fun apply(it: ChangeSyllabusResponse): SyllabusDataModel? {
        return SyllabusResponseMapper.INSTANCE.apply(it)
    }
}
