/*
 * Inflates the habits layout and, once the view exists, gets the HabitViewModel that the host
 * activity owns and makes the start button enroll with the status "active". habitViewModel ties
 * the provider to the activity, so every fragment of that activity gets the same view model
 * instance. An injected factory is used only if it was set before onViewCreated runs.
 */
package ixvirio.togyah.app.newDesign.habits.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import ixvirio.togyah.app.R
import ixvirio.togyah.app.newDesign.habits.HabitViewModel
import ixvirio.togyah.app.newDesign.habits.model.HabitState
import java.util.Locale

/**
 * Shown when the user put the habit off (HabitStatus.LATER): a reminder card whose button starts
 * the habit.
 */
class HabitsFragment : Fragment() {

    /**
     * Optional: if it is left unset, onViewCreated uses the default factory instead of throwing on
     * the lateinit read.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_habits, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = habitViewModel(this, if (::viewModelFactory.isInitialized) viewModelFactory else null)
        view.findViewById<View>(R.id.btn_habits_start).setOnClickListener {
            // Locale.ROOT turns "ACTIVE" into "active" whatever the device locale is.
            viewModel.enroll(HabitState.ACTIVE.name.toLowerCase(Locale.ROOT))
        }
    }
}

/** The HabitsActivity's view model, which the habits fragments share with it. */
internal fun habitViewModel(fragment: Fragment, factory: ViewModelProvider.Factory?): HabitViewModel {
    val provider = if (factory != null) ViewModelProviders.of(fragment.requireActivity(), factory)
    else ViewModelProviders.of(fragment.requireActivity())
    return provider.get(HabitViewModel::class.java)
}
