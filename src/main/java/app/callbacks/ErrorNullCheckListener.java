package app.callbacks;

/**
 * Reads the error's status field, but the value is never used.
 */
public final class ErrorNullCheckListener implements u2.q_2.a_2 {
    @Override
    public void a(u2.u_2 error) {
        if (error.m == null) {
            if (error.getClass().equals(u2.t_2.class)) { }
            return;
        }
        int status = error.m.a;
    }
}
