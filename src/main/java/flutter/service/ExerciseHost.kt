package flutter.service

/** An activity hosting the exercise container; told when the exercise page becomes visible. */
interface ExerciseHost {
    fun onExercisePageVisible()
}
