/*
 * A RecyclerView row holder for a service package radio button that keeps one pack checked across
 * both the adapter's flags and the visible rows. Checking a button fires onCheckedChanged, which
 * sweeps every position: this row is flagged and reported to the listener, and the others are
 * cleared in the adapter and, when bound, on screen. The adapter is read from recyclerView at
 * construction, so it must be attached before any holder is created.
 */
package cn.com.evsano.okpower.ui.view;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.evsano.okpower.R;
import cn.com.evsano.okpower.data.model.ServicePackBean;

class ViewHolder extends RecyclerView.ViewHolder {
    private final ServicePackageAdapter adapter;

    private final RecyclerView recyclerView;

    private final ServicePackageAdapter.OnCheckedListener listener;

    private final RadioButton radioButton;

    /**
     * Set by bind; isInterested needs bind to have run first.
     */
    private ServicePackBean servicePack;

    public ViewHolder(View itemView, RecyclerView recyclerView, ServicePackageAdapter.OnCheckedListener listener) {
        super(itemView);
        this.listener = listener;
        this.recyclerView = recyclerView;
        this.adapter = (ServicePackageAdapter) recyclerView.getAdapter();

        radioButton = itemView.findViewById(R.id.packageName);
        // Checks made from code, in bind or checkAt, fire this listener too.
        radioButton.setOnCheckedChangeListener(this::onCheckedChanged);
    }

    // Keeps a single item checked: every other position is unchecked in the adapter and on screen.
    private void handleCheckedChange(CompoundButton buttonView, boolean isChecked) {
        // Unchecking does nothing; only a check drives the sweep.
        if (isChecked) {
            int count = recyclerView.getLayoutManager().getItemCount();
            for (int i = 0; i < count; i++) {
                // Rows that are off screen give null here, so only their adapter flag is cleared.
                ViewHolder holder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
                if (holder == this) {
                    // Without a listener, this row's own flag is not set and no one is notified.
                    if (listener != null) {
                        adapter.setChecked(i, true);
                        listener.onChecked(buttonView, i);
                    }
                } else if (i == getAdapterPosition()) {
                    // This row is being bound checked: it keeps its flag; the layout selects the pack itself.
                    adapter.setChecked(i, true);
                } else {
                    adapter.setChecked(i, false);
                    if (holder != null) {
                        holder.radioButton.setChecked(false);
                    }
                }
            }
        }
    }

    /**
     * setChecked runs the sweep when the state changes, and the listener is then given the
     * position directly.
     */
    void checkAt(int position) {
        if (listener != null) {
            radioButton.setChecked(true);
            listener.onChecked(radioButton, position);
        }
    }

    void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        handleCheckedChange(buttonView, isChecked);
    }

    public void bind(ServicePackBean servicePack, boolean checked) {
        // Assigned before setChecked, which can run the sweep synchronously.
        this.servicePack = servicePack;

        String versionName = servicePack.getVersionName();
        // Turns the two-character sequence of a backslash followed by n into a real line break, so
        // the name shows on two lines; versionName must not be null.
        radioButton.setText(versionName.replace("\\n", "\n"));
        radioButton.setChecked(checked);
    }

    /**
     * Compares with the constant first, so a null interest type gives false.
     */
    boolean isInterested() {
        return "2".equals(servicePack.getInterestType());
    }
}
