package backend;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import ru.lannera.trainer.fit.backend.entities.AddCompletedTrainingEntity;

/**
 * Forwards each TrainingApi call to one BackendApi endpoint. The method names differ from the
 * endpoint names, so check the mapping here before changing either side.
 */
public final class BackendRepository extends TrainingApi {
    private final BackendApi api;

    public BackendRepository(BackendApi backendApi) {
        Intrinsics.checkNotNullParameter(backendApi, "backendRetrofitInterface");
        this.api = backendApi;
    }

    @Override
    public Object addCompletedTraining(AddCompletedTrainingEntity addCompletedTrainingEntity, Continuation continuation) {
        return this.api.postCompletedTraining(addCompletedTrainingEntity, continuation);
    }

    @Override
    public Object fetchPlans(Continuation continuation) {
        // Sends GET music.
        return this.api.getMusic(continuation);
    }

    @Override
    public Object postProgress(String str, int i, Continuation continuation) {
        // Sends GET leaderboard, with str as the app query and i as the page.
        return this.api.getLeaderboard(str, i, continuation);
    }

    @Override
    public Object fetchExerciseVideo(String str, String str2, Continuation continuation) {
        // Sends GET user/leaderboard, with str as email and str2 as app.
        return this.api.getUserLeaderboard(str, str2, continuation);
    }
}
