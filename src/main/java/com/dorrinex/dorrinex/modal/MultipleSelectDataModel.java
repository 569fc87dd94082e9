package com.dorrinex.dorrinex.modal;

/**
 * One row of a multi-select drawer list: the shown name and whether it is ticked. A new row is
 * unticked.
 */
public class MultipleSelectDataModel {

    private String name;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
