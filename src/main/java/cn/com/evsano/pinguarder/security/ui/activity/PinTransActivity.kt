package cn.com.evsano.pinguarder.security.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cn.com.evsano.pinguarder.NormalPinOperationResult
import cn.com.evsano.pinguarder.PinManager
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject

/**
 * A screen without a face that runs one PIN operation (extra "action": 104, 102, 100 or 99, default 102) on the PIN
 * screens and hands its result to [normalPinResultOb].
 */
class PinTransActivity : AppCompatActivity() {
    /** The operation's result and subscription, kept while the screen is re-created (e.g. on rotation). */
    class PinTransModel : ViewModel() {
        val resultLd = MutableLiveData<NormalPinOperationResult?>()
        var disposable: Disposable? = null

        override fun onCleared() {
            disposable?.dispose()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = ViewModelProvider(this)[PinTransModel::class.java]
        model.resultLd.observe(this, NormalPinResultObserver(this))
        if (savedInstanceState == null) {
            val action = intent.getStringExtra("action")?.toIntOrNull() ?: 102
            model.disposable = PinManager.start(this, action).subscribe { model.resultLd.value = it }
        }
    }

    companion object {
        var normalPinResultOb: Subject<NormalPinOperationResult?>? = null
    }
}
