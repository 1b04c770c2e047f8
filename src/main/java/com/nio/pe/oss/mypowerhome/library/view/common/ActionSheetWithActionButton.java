/*
 * Shows a bottom sheet with a wheel picker over a list of named options, plus cancel and confirm
 * buttons. newInstance puts the options and the start index in the fragment arguments.
 * onViewCreated reads them back, fills the picker with each option's name and wires the buttons.
 * Confirm reports the picker's current index to the listener given through setListener and then
 * dismisses, while cancel only dismisses. Two reflection helpers restyle the picker's selection
 * divider after setup.
 */
package com.nio.pe.oss.mypowerhome.library.view.common;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.nio.pe.oss.mypowerhome.library.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 带操作按钮的ActionSheet视图
 */
public class ActionSheetWithActionButton extends BottomSheetDialogFragment {
    /**
     * The list is stored as a Serializable, so each Item in it must itself be serializable for the
     * arguments to be written.
     */
    public static <T> ActionSheetWithActionButton newInstance(
            ArrayList<Item<T>> optionList, int selectedIndex) {
        ActionSheetWithActionButton actionSheet = new ActionSheetWithActionButton();
        Bundle b = new Bundle();
        b.putSerializable("option_list", optionList);
        b.putInt("selected_index", selectedIndex);
        actionSheet.setArguments(b);
        return actionSheet;
    }

    private NumberPicker mLightBrightnessPickerView;
    private Listener mListener;
    private List<Item> mOptions;

    public void setListener(Listener mListener) {
        this.mListener = mListener;
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mypowerhome_actionsheet_with_action_button_dialog_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Reads the arguments written by newInstance, so the fragment must be created there;
        // otherwise getArguments() returns null.
        mOptions = (ArrayList<Item>) getArguments().getSerializable("option_list");
        int selectedIndex = getArguments().getInt("selected_index");
        if (mOptions != null && mOptions.size() > 0) {
            List<String> strings = new ArrayList<>();
            for (Item i : mOptions) {
                strings.add(i.getName());
            }
            String[] optionArray = strings.toArray(new String[0]);
            mLightBrightnessPickerView = view.findViewById(R.id.np_light_brightness);
            mLightBrightnessPickerView.setDisplayedValues(optionArray);
            mLightBrightnessPickerView.setMinValue(0);
            // Picker values are option indexes: for three options the range is 0 to 2 and the
            // wheel shows their names, and with selectedIndex 1 it starts on the second name.
            mLightBrightnessPickerView.setMaxValue(optionArray.length - 1);
            mLightBrightnessPickerView.setValue(selectedIndex);
            view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                dismiss();
            });
            view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                if (mListener != null) {
                    // Passes the index into the option list, not the name; the caller maps it back
                    // to its own Item.
                    mListener.onSelected(mLightBrightnessPickerView.getValue());
                }
                dismiss();
            });
        }
        applyDividerColor(mLightBrightnessPickerView);
        setThinDivider(mLightBrightnessPickerView);
    }

    /**
     * Finds NumberPicker's private field by name and sets the divider height to 1 pixel, returning
     * at the first match. If no field matches or access fails, the framework default stays.
     */
    private void setThinDivider(NumberPicker view) {
        try {
            Field dividerField;
            for (Field f : NumberPicker.class.getDeclaredFields()) {
                if (f.getName().equals("mSelectionDividerHeight")) {
                    dividerField = f;
                    dividerField.setAccessible(true);
                    dividerField.set(view, 1);
                    return;
                }
            }
        } catch (Exception e) {
            // reflection failed, keep the default divider height
        }
    }

    /**
     * Replaces the picker's private selection divider drawable with a ColorDrawable of a fixed
     * color; any reflection error leaves the default.
     */
    private void applyDividerColor(NumberPicker view) {
        try {
            Field dividerField = NumberPicker.class.getDeclaredField("mSelectionDivider");
            if (dividerField != null) {
                dividerField.setAccessible(true);
                dividerField.set(view, new ColorDrawable(Color.parseColor("#CDCDCD")));
            }
        } catch (Exception e) {
            // reflection failed, keep the default divider color
        }
    }
}
