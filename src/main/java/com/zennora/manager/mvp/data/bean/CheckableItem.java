package com.zennora.manager.mvp.data.bean;

/**
 * One row of a check list: its title, whether it is done, and what it found (null until done).
 */
public class CheckableItem {

    private final String title;
    private boolean checked;
    private String result;

    public CheckableItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
