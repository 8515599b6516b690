package GalsaTra;

import errors.ErrorMessages;

/**
 * <p>
 * Default handler that formats a throwable through
 * {@link ErrorMessages#format(Throwable)}.
 * </p>
 */
public class DefaultThrowableHandler implements ThrowableHandler {

    @Override
    public String accept(Throwable t) {
        return ErrorMessages.format(t);
    }
}
