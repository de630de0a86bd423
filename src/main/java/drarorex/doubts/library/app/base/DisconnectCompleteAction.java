package drarorex.doubts.library.app.base;

/**
 * One shared stateless instance. A finished disconnect needs no further action.
 */
final class DisconnectCompleteAction implements io.c.d.a_2 {


    public static final DisconnectCompleteAction INSTANCE = new DisconnectCompleteAction();

    @Override public final void a(){
    }
}
