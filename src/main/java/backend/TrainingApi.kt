package backend

import ru.lannera.trainer.fit.backend.entities.AddCompletedTrainingEntity

abstract class TrainingApi {

    abstract suspend fun fetchPlans(): Any?

    abstract suspend fun fetchExerciseVideo(level: String, name: String): Any?

    abstract suspend fun postProgress(email: String, progress: Int): Any?

    abstract suspend fun addCompletedTraining(entity: AddCompletedTrainingEntity): Any?

    companion object {

        // for backend service repository
        fun create(url: String): TrainingApi {
            // Each call builds a new factory and repository for url; nothing is cached here.
            val api = BackendServiceFactory(url)
            return BackendRepository(api.createApi())
        }
    }
}
