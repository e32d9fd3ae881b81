/*
 * Sends finished trainings to the backend and reads leaderboard data through TrainingApi. Each
 * method builds its request and returns the backend call's result directly. It passes the same
 * Continuation through, so the caller's coroutine suspends and resumes on that call.
 */
package app.training;

import kotlin.coroutines.Continuation;

import app.core.AppLinks;

import backend.TrainingApi;

import kotlin.jvm.internal.Intrinsics;

import ru.lannera.trainer.fit.backend.entities.AddCompletedTrainingEntity;
import ru.lannera.trainer.fit.backend.entities.DefaultResponseEntity;
import ru.lannera.trainer.fit.backend.entities.TrainingLeaderboardResponseEntity;
import ru.lannera.trainer.fit.backend.entities.UserPositionLeaderboardResponseEntity;
import ru.lannera.trainer.fit.core.UserDto;

public final class CompletedTrainingSync {
   private final TrainingApi backendModule;
   private final AppLinks appRepository;

   public CompletedTrainingSync(TrainingApi backendModule, AppLinks appRepository) {
      Intrinsics.checkNotNullParameter(backendModule, "backendModule");
      Intrinsics.checkNotNullParameter(appRepository, "appRepository");
      this.backendModule = backendModule;
      this.appRepository = appRepository;
   }

   /**
    * The user's email identifies them; finish time, blocks and timer go into the entity in that
    * order.
    */
   public final Object saveCompletedTraining(UserDto user, int finishTime, int blocks, int timer, Continuation<? super DefaultResponseEntity> continuation) {
      // Save, fetch and the user's own rank all pass the same fixed "newwomen" literal, so changing
      // it in one place alone splits them apart.
      AddCompletedTrainingEntity addCompletedTrainingEntity = new AddCompletedTrainingEntity(finishTime, blocks, timer, user.getEmail(), "newwomen");
      return this.backendModule.addCompletedTraining(addCompletedTrainingEntity, continuation);
   }

   /**
    * The page number is passed unchanged to the leaderboard query.
    */
   public final Object fetchCompletedTrainings(int page, Continuation<? super TrainingLeaderboardResponseEntity> continuation) {
      return this.backendModule.fetchLeaderboard("newwomen", page, continuation);
   }

   /**
    * Looks up this user's leaderboard entry by email.
    */
   public final Object syncUserProfile(UserDto user, Continuation<? super UserPositionLeaderboardResponseEntity> continuation) {
      return this.backendModule.fetchUserLeaderboard(user.getEmail(), "newwomen", continuation);
   }
}
