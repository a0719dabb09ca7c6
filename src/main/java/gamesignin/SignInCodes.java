package gamesignin;

/**
 * Names the result codes a Play Games sign-in screen hands back, for logs.
 */
public final class SignInCodes {
    public static String describe(int resultCode) {
        switch (resultCode) {
            case -1:
                return "RESULT_OK";
            case 0:
                return "RESULT_CANCELED";
            case 10001:
                return "RESULT_RECONNECT_REQUIRED";
            default:
                return "result " + resultCode;
        }
    }
}
