package k1;

/**
 * The profile-installer diagnostics callback that AppStateHelper implements (nothing installs a
 * profile here, so nothing calls it): d = a diagnostic, o = an install result.
 */
public interface b_2 {
    void d();

    void o(int resultCode, Object diagnostic);
}
