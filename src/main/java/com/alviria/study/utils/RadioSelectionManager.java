/*
 * Process-wide registry of radio buttons keyed by id. selectItem leaves at most one of them
 * checked. Buttons are held through weak references, so destroyed views can be collected.
 */
package com.alviria.study.utils;

import android.widget.RadioButton;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 跨列表的单选管理：按 id 登记单选按钮，选中一个时取消其余的选中
 */
public class RadioSelectionManager {

    private static final RadioSelectionManager INSTANCE = new RadioSelectionManager();

    private final Map<String, WeakReference<RadioButton>> buttons = new HashMap<>();

    public static RadioSelectionManager instance() {
        return INSTANCE;
    }

    public void registerRadionButton(String id, RadioButton button) {
        // 复用的行会以新 id 重新登记，先去掉它原来的登记
        Iterator<WeakReference<RadioButton>> it = buttons.values().iterator();
        // Also drops entries whose button was collected. Example: a row registered as a and reused
        // as c leaves only c in the map.
        while (it.hasNext()) {
            RadioButton registered = it.next().get();
            if (registered == null || registered == button) {
                it.remove();
            }
        }
        // If the id is already in the map it now points to this button, and the earlier button
        // under that id is no longer managed.
        buttons.put(id, new WeakReference<>(button));
    }

    public void selectItem(String id) {
        for (Map.Entry<String, WeakReference<RadioButton>> entry : buttons.entrySet()) {
            RadioButton button = entry.getValue().get();
            if (button != null) {
                // An id that matches no entry unchecks every live button.
                button.setChecked(entry.getKey().equals(id));
            }
        }
    }
}
