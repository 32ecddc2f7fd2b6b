/*
 * Holds the unit id for one ad; Module builds one for each new ad.
 */
package com.quavoto.plugins.item;

public class ControlItem {
    /**
     * 广告位 id
     */
    public String mUnitParam;

    public ControlItem(String unitParam) {
        mUnitParam = unitParam;
    }
}
