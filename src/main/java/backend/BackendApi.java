/*
 * Declares the backend's HTTP endpoints for Retrofit to implement: three GET reads and one POST
 * that submits a completed training. Each method is a suspend function seen from Java, so it takes
 * a Continuation last and returns Object, which is either the decoded response or the suspended
 * marker.
 */
package backend;

import kotlin.coroutines.Continuation;

import ru.lannera.trainer.fit.backend.entities.AddCompletedTrainingEntity;
import ru.lannera.trainer.fit.backend.entities.DefaultResponseEntity;
import ru.lannera.trainer.fit.backend.entities.MusicRepositoryEntity;
import ru.lannera.trainer.fit.backend.entities.TrainingLeaderboardResponseEntity;
import ru.lannera.trainer.fit.backend.entities.UserPositionLeaderboardResponseEntity;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BackendApi {
    /**
     * The page is a plain int, so it always appears in the query string next to app.
     */
    @GET("leaderboard")
    Object getLeaderboard(@Query("app") String app, @Query("page") int page, Continuation<? super TrainingLeaderboardResponseEntity> continuation);

    @GET("music")
    Object getMusic(Continuation<? super MusicRepositoryEntity> continuation);

    @GET("user/leaderboard")
    Object getUserLeaderboard(@Query("email") String email, @Query("app") String app, Continuation<? super UserPositionLeaderboardResponseEntity> continuation);

    /**
     * The entity becomes the request body through the converter the Retrofit instance was built
     * with.
     */
    @POST("user/leaderboard")
    Object postCompletedTraining(@Body AddCompletedTrainingEntity addCompletedTrainingEntity, Continuation<? super DefaultResponseEntity> continuation);
}
