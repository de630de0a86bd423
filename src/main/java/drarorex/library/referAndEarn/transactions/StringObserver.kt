package drarorex.library.referAndEarn.transactions

import androidx.lifecycle.Observer

/**
 * Takes nullable values so it can observe a nullable string stream. Every value is dropped.
 */
class StringObserver : Observer<String?> {
        override fun onChanged(t: String?) {
            // error messages are currently ignored
        }
    }
