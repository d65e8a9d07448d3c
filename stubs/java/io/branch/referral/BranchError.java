// Stand-in for the Branch deep-link SDK's BranchError (io.branch.sdk.android:library, not served
// here): a message and an error code, as the session callback receives them.
package io.branch.referral;

public class BranchError {
    public static final int ERR_BRANCH_INVALID_REQUEST = -116;

    private final String message;
    private final int errorCode;

    public BranchError(String message, int errorCode) {
        this.message = message;
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
