package cn.com.evsano.pecommon.view;

/**
 * While a press above or below the dividers is held, moves the picker one row every
 * {@link #UPDATE_INTERVAL} ms (the picker removes it on release).
 */
class SimpleNumberPicker$ChangeCurrentByOneFromLongPressCommand implements Runnable {
    static final long UPDATE_INTERVAL = 300;

    private final SimpleNumberPicker picker;
    private boolean increment;

    SimpleNumberPicker$ChangeCurrentByOneFromLongPressCommand(SimpleNumberPicker picker) {
        this.picker = picker;
    }

    static void setIncrement(SimpleNumberPicker$ChangeCurrentByOneFromLongPressCommand command, boolean increment) {
        command.increment = increment;
    }

    @Override
    public void run() {
        SimpleNumberPicker.access$2100(picker, increment);
        picker.postDelayed(this, UPDATE_INTERVAL);
    }
}
