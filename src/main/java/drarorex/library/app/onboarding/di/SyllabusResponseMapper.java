/*
 * Converts a ChangeSyllabusResponse into a SyllabusDataModel as an RxJava Function. It uses one
 * shared instance built in the static initializer.
 */
package drarorex.library.app.onboarding.di;

import io.reactivex.functions.Function;

import drarorex.library.domain.interactor.syllabus.SyllabusDataModel;
import drarorex.library.domain.interactor.syllabus.mapper.SyllabusMapper;
import drarorex.library.onboarding.models.ChangeSyllabusResponse;

final class SyllabusResponseMapper implements Function<ChangeSyllabusResponse, SyllabusDataModel> {
  public static final SyllabusResponseMapper INSTANCE;

  SyllabusResponseMapper() {
  }

  static {
    INSTANCE = new SyllabusResponseMapper();
  }

  @Override
  public final SyllabusDataModel apply(ChangeSyllabusResponse it) {
    // A new SyllabusMapper is created on every call rather than kept in a field.
    return (new SyllabusMapper()).map(it);
  }
}
