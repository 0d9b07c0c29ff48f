/*
 * Returns a code and a single answer held as text, so a caller compares the string rather than
 * testing a boolean.
 */
package com.sylevo.cp365.caibodata;

/**
 * Answer of isHaveArrangeWork.
 */
public class IsHaveArrangeWorkData {

    private String code;
    private String is_have_arrange_work;

    public String getCode() {
        return code;
    }

    public String getIs_have_arrange_work() {
        return is_have_arrange_work;
    }
}
