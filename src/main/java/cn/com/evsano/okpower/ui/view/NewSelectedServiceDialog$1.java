package cn.com.evsano.okpower.ui.view;

import android.widget.CompoundButton;

import cn.com.evsano.okpower.data.model.OkPowerSelectedPacketBean;

class NewSelectedServiceDialog$1 implements NewServicePackageView.OnCheckedChangeListener {
    final NewSelectedServiceDialog dialog;

    NewSelectedServiceDialog$1(NewSelectedServiceDialog dialog) {
        this.dialog = dialog;
    }

    public void onButtonCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Confirm stays enabled exactly while this button is checked.
        NewSelectedServiceDialog.getConfirmButton(this.dialog).setEnabled(isChecked);
    }

    /**
     * A required package's box controls the confirm button. Toggling an optional package enables
     * it, even when it is unchecked, unless a required package is left unchecked.
     */
    public void onPackageCheckedChanged(OkPowerSelectedPacketBean item, boolean isChecked) {
        if (item.isRequired()) {
            NewSelectedServiceDialog.getConfirmButton(this.dialog).setEnabled(isChecked);
        } else {
            boolean requiredChecked = true;
            for (OkPowerSelectedPacketBean packet : NewSelectedServiceDialog.getPackets(this.dialog)) {
                requiredChecked &= !packet.isRequired() || packet.isSelected();
            }
            NewSelectedServiceDialog.getConfirmButton(this.dialog).setEnabled(requiredChecked);
        }
    }
}
