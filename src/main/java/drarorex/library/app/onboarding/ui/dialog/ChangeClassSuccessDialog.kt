/*
 * Shows a non-cancelable confirmation after a class change. It lists the previous and new class,
 * plus the board, exams and subjects from the FinishChangeClassData passed in through newInstance.
 * Each optional section is removed from the layout when its value is null or empty, and the exam
 * and subject headers switch between singular and plural by list size. The positive button
 * restarts the app through the application object. The modify-syllabus button notifies the
 * Callback2 listener set with setDialogListener and then closes the dialog.
 */
package drarorex.library.app.onboarding.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import drarorex.library.BaseApplication
import drarorex.library.R
import drarorex.library.TextView.TextViewPlus
import drarorex.library.app.onboarding.ui.OnBoardingActivity
import drarorex.library.base.SizedDialogFragment
import drarorex.library.onboarding.models.FinishChangeClassData
import drarorex.library.utils.animation.getScreenWidth
import drarorex.library.utils.animation.remove

class ChangeClassSuccessDialog : SizedDialogFragment() {

    /**
     * Assigned only by newInstance and not saved anywhere. A dialog the framework recreates on its
     * own comes back without it, which onViewCreated checks for.
     */
    lateinit var changeClassData: FinishChangeClassData

    var listener: OnBoardingActivity.Callback2? = null
        private set

    fun setDialogListener(dialogListener: OnBoardingActivity.Callback2) {
        listener = dialogListener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun getDialogWidth(): Int {
        // The dialog takes 90% of the screen width, so a 1080 px screen gives 972. With no context
        // the width becomes 0.
        return ((context?.getScreenWidth()?.toDouble() ?: 0.0) * 0.9).toInt()
    }

    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_change_class_success, container, false)
    }

    override fun onResume() {
        super.onResume()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no data there is nothing to show, so the dialog closes itself. Allowing state loss
        // lets this happen even after state has been saved.
        if (!::changeClassData.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        // Makes the window background transparent, so only the inflated layout's drawing is
        // visible.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        view.findViewById<TextViewPlus>(R.id.from_class).text = changeClassData.previousKlass.toString()
        view.findViewById<TextViewPlus>(R.id.to_class).text = changeClassData.newKlass.toString()
        val board = changeClassData.board
        // The divider, header, tick and text are removed together so that no empty board row is
        // left behind.
        if (board.isNullOrEmpty()) {
            view.findViewById<View>(R.id.board_divider).remove()
            view.findViewById<TextViewPlus>(R.id.board_header).remove()
            view.findViewById<AppCompatImageView>(R.id.board_tick).remove()
            view.findViewById<TextViewPlus>(R.id.board_tv).remove()
        } else {
            view.findViewById<TextViewPlus>(R.id.board_tv).text = board
        }
        val exams = changeClassData.exams
        if (exams.isNullOrEmpty()) {
            view.findViewById<View>(R.id.exams_divider).remove()
            view.findViewById<TextViewPlus>(R.id.exams_header).remove()
            view.findViewById<AppCompatImageView>(R.id.exams_tick).remove()
            view.findViewById<TextViewPlus>(R.id.exams_tv).remove()
        } else {
            // For example, ["A"] gives the header "Exam" and the text "A", while ["A","B"] gives
            // "Exams" and "A, B" from joinToString's default separator.
            if (exams.size == 1) {
                view.findViewById<TextViewPlus>(R.id.exams_header).text = "Exam"
            } else {
                view.findViewById<TextViewPlus>(R.id.exams_header).text = "Exams"
            }
            view.findViewById<TextViewPlus>(R.id.exams_tv).text = exams.joinToString()
        }

        val subjects = changeClassData.subjects
        if (subjects.isNullOrEmpty()) {
            view.findViewById<TextViewPlus>(R.id.subjects_header).remove()
            view.findViewById<AppCompatImageView>(R.id.subjects_tick).remove()
            view.findViewById<TextViewPlus>(R.id.subjects_tv).remove()
            view.findViewById<View>(R.id.exams_divider).remove()
        } else {
            if (subjects.size == 1) {
                view.findViewById<TextViewPlus>(R.id.subjects_header).text = "Subject"
            } else {
                view.findViewById<TextViewPlus>(R.id.subjects_header).text = "Subjects"
            }
            view.findViewById<TextViewPlus>(R.id.subjects_tv).text = subjects.joinToString()
        }

        view.findViewById<TextViewPlus>(R.id.btn_positive_dialog).setOnClickListener {
            // This button restarts the app through the application instead of dismissing the
            // dialog.
            restartApp()
        }
        view.findViewById<TextViewPlus>(R.id.modify_syllabus).setOnClickListener {
            // The listener is notified before dismissal. If none was set, the dialog just closes.
            listener?.onConfirm()
            dismissAllowingStateLoss()
        }
    }

    private fun restartApp() {
        // Needs the application object to be a BaseApplication. When the context is null, nothing
        // happens.
        context?.applicationContext?.let {
            (it as BaseApplication).restart()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(data: FinishChangeClassData): ChangeClassSuccessDialog {
            val dialog = ChangeClassSuccessDialog()
            dialog.changeClassData = data
            // Because the dialog is not cancelable, back presses and outside taps do not close it,
            // so the user leaves through its buttons.
            dialog.isCancelable = false
            return dialog
        }
    }

}
