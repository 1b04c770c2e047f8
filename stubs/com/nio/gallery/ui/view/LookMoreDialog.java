// Stand-in for the in-house gallery library (com.nio.gallery): the picture viewer's "more" sheet.
package com.nio.gallery.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

/** A sheet of entries: a tap hands the entry's position to the listener and closes the sheet. */
public class LookMoreDialog extends DialogFragment {
    public interface OnItemClickListener {
        void a(int position);
    }

    private final List<String> items = new ArrayList<>();
    private OnItemClickListener listener;

    public List<String> getItems() {
        return items;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.size(); i++) {
            TextView entry = new TextView(inflater.getContext());
            entry.setText(items.get(i));
            entry.setPadding(48, 32, 48, 32);
            int position = i;
            entry.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.a(position);
                }
            });
            list.addView(entry);
        }
        return list;
    }

    public static class LookMoreDialogBuilder {
        private final LookMoreDialog dialog = new LookMoreDialog();

        public static LookMoreDialogBuilder a() {
            return new LookMoreDialogBuilder();
        }

        public LookMoreDialogBuilder a(List<String> items) {
            dialog.items.addAll(items);
            return this;
        }

        public LookMoreDialogBuilder a(OnItemClickListener listener) {
            dialog.listener = listener;
            return this;
        }

        public LookMoreDialog b() {
            return dialog;
        }
    }
}
