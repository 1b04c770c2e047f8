package cn.com.evsano.chargingmap.ui.common

import android.widget.SeekBar

/** The seek bar's offset from the range's low end becomes the chosen power in kW. */
internal class PowerFilterSeekListener(private val view: PowerFilterItemView) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        view.progressLiveData.value = view.min + progress
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
