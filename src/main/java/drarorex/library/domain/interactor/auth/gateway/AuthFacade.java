/*
 * Gives the auth repository contract a second type name without adding any members.
 */
package drarorex.library.domain.interactor.auth.gateway;

public interface AuthFacade extends AuthRepository {
}
