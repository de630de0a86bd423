/*
 * Dialog listing plan modules in a RecyclerView, with a close icon that dismisses it. newInstance
 * packs the enabled module ids and the modules into the arguments bundle, and onCreate reads them
 * back. onViewCreated passes both to ModuleAdapter. onStart sizes the window to 90% of the screen
 * width with wrap-content height and a transparent background.
 */
package drarorex.library.upgrade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.dialog_upgrade_details.*
import drarorex.library.MyPlan.Module
import drarorex.library.R
import drarorex.library.base.SizedDialogFragment
import drarorex.library.utils.animation.getScreenWidth

class UpgradePlanDetailsDialog : SizedDialogFragment() {

    companion object {
        private var TAG = "UpgradePlanDetialsDialogue"

        fun getTag()= TAG

        /**
         * These bundle keys must match the ones read back in onCreate.
         */
        fun newInstance(modulesIds : ArrayList<String>, modules:ArrayList<Module>):UpgradePlanDetailsDialog{
            val bundle = Bundle()
            bundle.putStringArrayList("enabled_modules_id",modulesIds)
            bundle.putParcelableArrayList("modules", modules)

            return UpgradePlanDetailsDialog().apply {
                arguments = bundle
            }
        }
    }

    private var args: Bundle? = null
    private var enabledModuleIds = arrayListOf<String>()
    private var modules:ArrayList<Module>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args = arguments
        // The cast throws if the arguments or the id list are absent, so the dialog relies on
        // being built through newInstance.
        enabledModuleIds = args?.getStringArrayList("enabled_modules_id") as ArrayList<String>
        modules =  args?.getParcelableArrayList<Module>("modules")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_upgrade_details, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rv_module_feature.layoutManager = LinearLayoutManager(context)
        rv_module_feature.adapter =  ModuleAdapter(modules,enabledModuleIds)

        iv_close_plan_details.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        /**
         * Height and Width of the dialog need to be set explicity.
         */
        val dialog = dialog
        // Sizing is skipped when the fragment has no dialog.
        if (dialog != null) {
            // Width and height come from the overrides below.
            dialog.window.setLayout(getDialogWidth(), getDialogHeight())

            dialog.window.setBackgroundDrawableResource(backgroundRes)
        }
    }

    private val backgroundRes: Int
        get() = R.color.transparent

    /**
     * Example: a screen width of 1080 gives 972. With no attached context, the width is 0.
     */
    override fun getDialogWidth(): Int {
        val cc = context
        val dim =
            if(cc!= null){
            getScreenWidth(cc) * 0.9
        }else{
            0.0
        }

        return dim.toInt()
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
