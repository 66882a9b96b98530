package mappers;

import com.google.firebase.auth.AuthResult;

import io.reactivex.functions.Function;

import services.PhoneAuthService;

/**
 * Turns a sign-in result into the id of the user signed in.
 */
public final class SignInResultMapper implements Function<AuthResult, String> {
    public final PhoneAuthService service;

    public SignInResultMapper(PhoneAuthService service) {
        this.service = service;
    }

    @Override
    public String apply(AuthResult result) {
        // Keeps only the id of the user signed in; the rest of the result is dropped.
        return result.getUserId();
    }
}
