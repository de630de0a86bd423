/*
 * Inflates the habits content layout, then fills two lists from the view model's data in
 * onViewCreated. One list is a horizontal week-day strip and the other a vertical task list. A tap
 * on a task reports that task's position back to the view model.
 */
package ixvirio.togyah.app.newDesign.habits.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ixvirio.togyah.app.R

/**
 * Shown while the habit is active (HabitStatus.ACTIVE): the week's time spent against the daily
 * target and today's recommended tasks, from the tasks the view model loaded.
 */
class HabitsContentFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_habits_content, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = habitViewModel(this, null)
        // If viewModel.b() is null, the method returns before any adapter is set, so both lists
        // stay empty. This runs once per view creation, so a later value is not picked up here.
        val tasks = viewModel.b() ?: return
        val weekDays = view.findViewById<RecyclerView>(R.id.rv_habit_days)
        weekDays.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val daysAdapter = WeekDaysAdapter()
        weekDays.adapter = daysAdapter
        daysAdapter.a(tasks.d(), tasks.b())
        val list = view.findViewById<RecyclerView>(R.id.rv_habits)
        list.layoutManager = LinearLayoutManager(context)
        // indexOf matches by equals and returns the first match, or -1 if the task is absent. Two
        // equal tasks therefore both report the first one's position.
        val adapter = HabitsAdapter { task ->
            viewModel.a(tasks.c().indexOf(task))
        }
        list.adapter = adapter
        // The adapter gets the same tasks.c() that the click lambda searches, so the reported
        // index lines up with the list shown.
        adapter.a(tasks.c())
    }
}
