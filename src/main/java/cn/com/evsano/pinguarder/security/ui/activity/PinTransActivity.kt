package cn.com.evsano.pinguarder.security.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import cn.com.evsano.pinguarder.NormalPinOperationResult
import cn.com.evsano.pinguarder.PinManager
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject

/**
 * A screen without a face that runs one PIN operation (extra "action": 104, 102, 100 or 99, default 102) on the PIN
 * screens and hands its result to [normalPinResultOb].
 */
class PinTransActivity : AppCompatActivity() {
    private val resultLd = MutableLiveData<NormalPinOperationResult?>()
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resultLd.observe(this, NormalPinResultObserver(this))
        if (savedInstanceState == null) {
            val action = intent.getStringExtra("action")?.toIntOrNull() ?: 102
            disposable = PinManager.start(this, action).subscribe { resultLd.value = it }
        }
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    companion object {
        var normalPinResultOb: Subject<NormalPinOperationResult?>? = null
    }
}
