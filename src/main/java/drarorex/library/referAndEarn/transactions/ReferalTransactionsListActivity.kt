/*
 * Shows a paged list of the user's referral transactions with a cash total in a footer, backed by
 * TransactionsViewModel. onCreate builds the view model first, then the list and its scroll
 * listener, then the observers, because the scroll callback and the observers both read viewModel.
 * Scrolling near the end calls onLoadMore, which either shows a loading row and asks for the next
 * page or resets the listener. Each transactions emission appends rows, hides the loading row,
 * resets the listener and refreshes the footer, and a result with zero total entries closes the
 * screen.
 */
package drarorex.library.referAndEarn.transactions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.Crashlytics
import java.text.DecimalFormat
import kotlinx.android.synthetic.main.refer_transactions_list.*
import drarorex.library.BaseApplication
import drarorex.library.R
import drarorex.library.analytics.UiEventTracker
import drarorex.library.base.ViewModelActivity
import drarorex.library.referAndEarn.adapter.TransactionAdapter
import drarorex.library.utils.AppUtils
import drarorex.library.utils.EndlessScrollListener

class ReferalTransactionsListActivity : ViewModelActivity<TransactionsViewModel>() {

    companion object{
        /**
         * Attaches the extras only when a bundle is given, so a null bundle starts the screen
         * without any.
         */
        fun start(context : Context, extras : Bundle?){
            val intent = Intent(context, ReferalTransactionsListActivity::class.java)
            extras?.let { intent.putExtras(it) }
            context.startActivity(intent)
        }
    }

    val adapter = TransactionAdapter()
    /**
     * Must be assigned before onCreate runs initViewModel, or reading this lateinit property
     * throws.
     */
    lateinit var viewModelFactory : ViewModelProvider.Factory
    var endlessScrollListener : EndlessScrollListener? = null
    private var faqUrl = "https://www.learning-app.example/referrals/faq/"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.refer_transactions_list)
        UiEventTracker.trackViewWithDetails(this, "invite_earn_transactions", "", AppUtils.getReferEarnKey())

        initViewModel()
        initRecyclerView()
        observeViewModel()
        setClickListeners()
    }

    private fun initViewModel(){
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(TransactionsViewModel::class.java)
    }

    private fun initRecyclerView(){
        val layoutManager = LinearLayoutManager(this)
        recycler_trans_list.layoutManager = layoutManager
        recycler_trans_list.adapter = adapter

        endlessScrollListener = object : EndlessScrollListener(layoutManager){
            override fun onLoadMore() {
                // With more pages, the adapter's loading row stays until the next transactions
                // emission clears it; otherwise the listener is reset on the UI thread.
                if (viewModel!!.hasMorePages()) {
                    adapter.showLoading = true
                    viewModel?.loadNextPage()
                } else runOnUiThread(object : Runnable{
                    override fun run() {
                        reset()
                    }

                })
            }

        }
        recycler_trans_list.addOnScrollListener(endlessScrollListener!!)


        back_arrow.setOnClickListener {
            onBackPressed()
        }
    }

    private fun observeViewModel(){
        viewModel?.transactions?.observe(this, Observer {
            it?.let { transactionsResponse ->
                adapter.showLoading = false
                // Taken before appending, so it is the index of the last row already shown: with
                // 20 rows it is 19, and the scroll below keeps that row in view after the new page
                // is added.
                val lastLoadedPosition = adapter.itemCount-1
                adapter.addTransactions(ArrayList(transactionsResponse.userTransactions))
                endlessScrollListener?.reset()

                recycler_trans_list.layoutManager?.scrollToPosition(lastLoadedPosition)

                var toppCashString : String? = null
                try{
                    // Groups thousands and drops decimals, so "12345" becomes "12,345" and
                    // "1234.7" becomes "1,235"; a non-numeric value throws, is logged, and the raw
                    // string is shown instead.
                    toppCashString =  DecimalFormat("##,###").format(transactionsResponse.drarorexCash.toDouble())
                }catch (e : Exception){
                    Crashlytics.logException(e)
                    toppCashString = transactionsResponse.drarorexCash
                }
                val formattedString = getString(R.string.rupee_string).format(toppCashString)
                refer_trans_list_footer_amount.text = formattedString

                if (transactionsResponse.totalNoOfResults==0){
                    onBackPressed()
                }
            }
        })
        viewModel?.errorMessage?.observe(this, StringObserver())
        // Requests the first page, whose result reaches the transactions observer registered
        // above.
        viewModel?.loadNextPage()

    }
    private fun setClickListeners(){
        refer_faq.setOnClickListener {
            (applicationContext as BaseApplication).openReferralFaq()
        }

        refer_trans_list_redeem.setOnClickListener {
            (application as BaseApplication).openRedeem(this)
            UiEventTracker.trackTapWithDetails(it?.context, "invite_earn_transactions","redeem_now", AppUtils.getReferEarnKey())
        }

    }
}
