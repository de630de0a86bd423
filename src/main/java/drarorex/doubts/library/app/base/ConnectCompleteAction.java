package drarorex.doubts.library.app.base;

/**
 * One shared stateless instance. A finished connect needs no further action.
 */
final class ConnectCompleteAction implements io.c.d.a_2 {


    public static final ConnectCompleteAction INSTANCE = new ConnectCompleteAction();

    @Override public final void a(){
    }
}
