/*
 * Requests saved sign-in credentials through a connected API client and returns the answer as an
 * asynchronous task.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.credentials.CredentialRequest;

public final class CredentialsClient extends ApiClientBase {
    /**
     * Enqueues the request call on the client's dispatcher, then attaches a listener that converts
     * the call's status through the response factory and completes the returned task with it.
     */
    public final AsyncResult requestCredentials(CredentialRequest request) {
        // getClass() throws a NullPointerException if the credentials API is null.
        AuthApis.credentialsApi.getClass();
        ConnectedClient client = this.apiClient;
        Checks.checkNotNull(client, "client must not be null");
        CredentialRequestCall call = new CredentialRequestCall(client, request);
        client.dispatcher.enqueue(0, call);
        CredentialResponseFactory responseFactory = new CredentialResponseFactory();
        ResultConverter converter = new ResultConverter(responseFactory);
        TaskSource taskSource = new TaskSource();
        call.addStatusListener(new TaskStatusListener(call, taskSource, converter));
        return taskSource.task;
    }

    public CredentialsClient(Context context, CredentialsOptions options) {
        super(context, AuthApis.CREDENTIALS_API, options, new EntityTableAdapter(0));
    }
}
