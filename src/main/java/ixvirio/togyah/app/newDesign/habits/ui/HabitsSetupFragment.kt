package ixvirio.togyah.app.newDesign.habits.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ixvirio.togyah.app.R
import ixvirio.togyah.app.newDesign.habits.model.HabitState
import java.util.Locale

/**
 * Shown while the habit is not set up (HabitStatus.INACTIVE): the user starts the habit now or
 * puts it off. Either choice is sent as the enrollment status; the activity routes on the reply.
 */
class HabitsSetupFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_habits_setup, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = habitViewModel(this, if (::viewModelFactory.isInitialized) viewModelFactory else null)
        view.findViewById<View>(R.id.btn_habits_start).setOnClickListener {
            viewModel.enroll(HabitState.ACTIVE.name.toLowerCase(Locale.ROOT))
        }
        view.findViewById<View>(R.id.btn_habits_later).setOnClickListener {
            viewModel.enroll(HabitState.LATER.name.toLowerCase())
        }
    }
}
