/*
 * Each getter returns its ArrayList itself, not a copy, so a change a caller makes to a returned
 * list is seen by every later reader of this object.
 */
package com.sylevo.cp365.caibodata;

import java.util.ArrayList;

/**
 * Answer of GetConstantById: the choices of the nurse report form.
 */
public class GetConstantData {

    private String code;
    /**
     * Typed as ArrayList rather than List, so a caller gets the concrete type without casting.
     */
    private ArrayList<String> consciousness;
    private ArrayList<String> spiritList;
    private ArrayList<String> selfCareList;
    private ArrayList<String> skinList;

    public String getCode() {
        return code;
    }

    public ArrayList<String> getConsciousness() {
        return consciousness;
    }

    public ArrayList<String> getSpiritList() {
        return spiritList;
    }

    public ArrayList<String> getSelfCareList() {
        return selfCareList;
    }

    public ArrayList<String> getSkinList() {
        return skinList;
    }
}
