package six.pack.abs.abc.workout.meal.plan

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import app.meal.MealPlanRepository
import com.elrono.show.meal.database.entities.PlanEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MealPlanViewModel(private val mealPlanRepository: MealPlanRepository): ViewModel() {

     /**
      * Each collection of the returned flow collects the repository's plans anew and emits one
      * mapped list per repository emission.
      */
     fun observePlans(activity: AppCompatActivity): Flow<List<MealPlanItem>> {
        val repositoryFlow = mealPlanRepository.plans

       return MappedPlanFlow(repositoryFlow)
    }

    // Prepends the header, numbers the plan entries starting from 1 and ends with the footer (the
    // paywall button).
    private class MappedPlanFlow(
        private val source: Flow<List<PlanEntity>>
    ) : Flow<List<MealPlanItem>> {

        override suspend fun collect(collector: FlowCollector<List<MealPlanItem>>) {
            source.collect(PlanItemCollector(collector))
        }

        private class PlanItemCollector(
            private val collector: FlowCollector<List<MealPlanItem>>
        ): FlowCollector<List<PlanEntity>> {

            /**
             * Always emits a non-empty list. An empty plan list gives [Header, Footer]; two plans
             * give [Header, Entity(p0, 1), Entity(p1, 2), Footer].
             */
            override suspend fun emit(value: List<PlanEntity>) {
                collector.emit(
                    buildList {
                        add(MealPlanItem.HeaderItem)
                        addAll(value.mapIndexed { index, item ->
                            MealPlanItem.EntityItem(item, index + 1)
                        })
                        add(MealPlanItem.FooterItem)
                    }
                )
            }
        }
    }

}
