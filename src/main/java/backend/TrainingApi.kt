/*
 * Declares the suspend calls a client uses against the training backend: the music catalog,
 * leaderboard pages, one user's leaderboard position and submitting a completed training. The
 * companion's create builds a BackendServiceFactory for the given url and returns its generated
 * API wrapped in BackendRepository, typed as TrainingApi.
 */
package backend

import ru.lannera.trainer.fit.backend.entities.AddCompletedTrainingEntity
import ru.lannera.trainer.fit.backend.entities.DefaultResponseEntity
import ru.lannera.trainer.fit.backend.entities.MusicRepositoryEntity
import ru.lannera.trainer.fit.backend.entities.TrainingLeaderboardResponseEntity
import ru.lannera.trainer.fit.backend.entities.UserPositionLeaderboardResponseEntity

abstract class TrainingApi {

    abstract suspend fun fetchMusic(): MusicRepositoryEntity

    abstract suspend fun fetchUserLeaderboard(email: String, app: String): UserPositionLeaderboardResponseEntity

    abstract suspend fun fetchLeaderboard(app: String, page: Int): TrainingLeaderboardResponseEntity

    abstract suspend fun addCompletedTraining(entity: AddCompletedTrainingEntity): DefaultResponseEntity

    companion object {

        // for backend service repository
        fun create(url: String): TrainingApi {
            val api = BackendServiceFactory(url)
            // Callers see only the abstract contract, so the repository implementation can change
            // without touching them.
            return BackendRepository(api.createApi())
        }
    }
}
