/*
 * Shows a single feature label from an inflated layout. One of four text views is chosen by
 * whether the feature comes from a package and whether it is the first feature. Its colour is set
 * by the locked flag. onMeasure passes the stored width and height to the superclass in place of
 * the parent's specs, so the size comes from setWidth and setHeight.
 */
package drarorex.library.MyPlan.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import drarorex.library.R
import drarorex.library.utils.StringUtils

class UpgradeFeatureView(
        context: Context,private var featureVal: String,
        private var locked:Boolean,
        internal var fromPackage:Boolean,
        internal var firstFeature:Boolean
) : FrameLayout(context) {

    /**
     * Both start at 0 and stand in for the measure specs until set.
     */
    internal var width = 0
    internal var height = 0
    private var mContext: Context = context

    /**
     * Runs after the constructor properties are assigned, so bindViews can read featureVal and the
     * flags.
     */
    init {
        bindViews(context)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(width, height)
    }

    private fun bindViews(context: Context) {

        val inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Inflated with no parent, so the root's layout params are not applied. addView later
        // attaches it with FrameLayout defaults.
        val view = inflater.inflate(R.layout.custom_upgrade_feature, null)
        val feature_str = view.findViewById<TextView>(R.id.tv_feature_enable)
        val feature_module_str = view.findViewById<TextView>(R.id.tv_feature_enable_module)
        val feature_without_dot_str = view.findViewById<TextView>(R.id.tv_feature_enable_without_dot)
        val feature_module_without_dot_str = view.findViewById<TextView>(R.id.tv_feature_enable_module_without_dot)
        // Only one view is made visible here; the others keep the visibility the layout gives
        // them. Example: fromPackage true and firstFeature false shows tv_feature_enable.
        if(fromPackage){
            if(firstFeature){
                feature_without_dot_str.visibility = View.VISIBLE
            }else{
                feature_str.visibility = View.VISIBLE
            }
        }else{
            if(firstFeature){
                feature_module_without_dot_str.visibility = View.VISIBLE
            }else{
                feature_module_str.visibility = View.VISIBLE
            }
        }


        // All four views get the same colour, so the shown one matches whichever is chosen.
        if (!locked) {
            feature_str.setTextColor(ContextCompat.getColor(context,R.color.subscription_locked_color))
            feature_without_dot_str.setTextColor(ContextCompat.getColor(context,R.color.subscription_locked_color))
            feature_module_str.setTextColor(ContextCompat.getColor(context,R.color.subscription_locked_color))
            feature_module_without_dot_str.setTextColor(ContextCompat.getColor(context,R.color.subscription_locked_color))
        } else {
            feature_str.setTextColor(ContextCompat.getColor(context,R.color.black))
            feature_without_dot_str.setTextColor(ContextCompat.getColor(context,R.color.black))
            feature_module_str.setTextColor(ContextCompat.getColor(context,R.color.black))
            feature_module_without_dot_str.setTextColor(ContextCompat.getColor(context,R.color.black))
        }
       // All four get the same formatted text, so any visible choice reads alike.
       feature_str.text= StringUtils.formatText(featureVal)
        feature_module_str.text= StringUtils.formatText(featureVal)
        feature_without_dot_str.text= StringUtils.formatText(featureVal)
        feature_module_without_dot_str.text= StringUtils.formatText(featureVal)
        // The inflated tree becomes this frame's only child.
        addView(view)
    }

    fun setHeight(height: Int) {
        this.height = height
    }

    fun setWidth(width: Int) {
        this.width = width
    }


}
