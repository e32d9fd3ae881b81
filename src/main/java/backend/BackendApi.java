package backend;

import app.coroutines.Continuation;

import ru.lannera.trainer.fit.backend.entities.AddCompletedTrainingEntity;

import xd.Body;
import xd.GET;
import xd.POST;
import xd.Query;

/**
 * Retrofit endpoints relative to the base URL; each call suspends through the trailing
 * Continuation.
 */
public interface BackendApi {
    @GET("leaderboard")
    Object getLeaderboard(@Query("app") String str, @Query("page") int i, Continuation continuation);

    @GET("music")
    Object getMusic(Continuation continuation);

    @GET("user/leaderboard")
    Object getUserLeaderboard(@Query("email") String str, @Query("app") String str2, Continuation continuation);

    /**
     * Same path as the GET above; the entity is sent as the JSON request body.
     */
    @POST("user/leaderboard")
    Object postCompletedTraining(@Body AddCompletedTrainingEntity addCompletedTrainingEntity, Continuation continuation);
}
