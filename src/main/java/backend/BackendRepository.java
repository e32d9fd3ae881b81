/*
 * Implements the TrainingApi operations by passing each call, with its continuation, straight to a
 * BackendApi, with no caching, retries or mapping. Results and errors come back exactly as the
 * Retrofit interface produces them.
 */
package backend;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import ru.lannera.trainer.fit.backend.entities.AddCompletedTrainingEntity;

public final class BackendRepository extends TrainingApi {
    private final BackendApi api;

    public BackendRepository(BackendApi backendApi) {
        // A null interface is rejected here, so every later call can use api without checks.
        Intrinsics.checkNotNullParameter(backendApi, "backendRetrofitInterface");
        this.api = backendApi;
    }

    @Override
    public Object addCompletedTraining(AddCompletedTrainingEntity addCompletedTrainingEntity, Continuation continuation) {
        return this.api.postCompletedTraining(addCompletedTrainingEntity, continuation);
    }

    @Override
    public Object fetchMusic(Continuation continuation) {
        return this.api.getMusic(continuation);
    }

    @Override
    public Object fetchLeaderboard(String app, int page, Continuation continuation) {
        // Sends GET leaderboard.
        return this.api.getLeaderboard(app, page, continuation);
    }

    @Override
    public Object fetchUserLeaderboard(String email, String app, Continuation continuation) {
        // Sends GET user/leaderboard.
        return this.api.getUserLeaderboard(email, app, continuation);
    }
}
