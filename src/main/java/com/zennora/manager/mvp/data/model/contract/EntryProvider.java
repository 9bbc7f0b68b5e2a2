/*
 * Declares one source that returns a list of RouterData entries.
 */
package com.zennora.manager.mvp.data.model.contract;

import java.util.ArrayList;

import com.zennora.manager.mvp.data.model.RouterData;

public interface EntryProvider {
    ArrayList<RouterData> getEntries();
}
