package drarorex.library.app.onboarding.di

import io.c.d.h
import drarorex.library.domain.interactor.syllabus.SyllabusDataModel
import drarorex.library.domain.interactor.syllabus.mapper.SyllabusResponseMapper
import drarorex.library.onboarding.models.ChangeSyllabusResponse

/**
 * A fresh SyllabusResponseMapper is made per call, and the result may be null.
 */
internal object SyllabusMapper : h<drarorex.library.onboarding.models.ChangeSyllabusResponse, SyllabusDataModel> {
    override fun apply(it: ChangeSyllabusResponse): SyllabusDataModel? {
        return SyllabusResponseMapper().map(it)
    }
}
