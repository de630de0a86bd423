package drarorex.doubts.library.domain.interactors;

import io.c.aa;

import org.jetbrains.annotations.NotNull;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.socket.models.SocketConnection;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

public final class SocketStatusUseCase implements SingleUseCase<SocketConnection> {

  private final DoubtRepository docRepository;

  public SocketStatusUseCase(DoubtRepository docRepository) {
    this.docRepository = docRepository;
  }

  /**
   * Each execute call queries getSocketConnection anew. No connection object is held or reused by
   * this class.
   */
  @NotNull
  @Override
  public aa<SocketConnection> execute() {
    return docRepository.getSocketConnection();
  }
}
