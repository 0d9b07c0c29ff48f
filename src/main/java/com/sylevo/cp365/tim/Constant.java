package com.sylevo.cp365.tim;

public class Constant {

    /**
     * Set to 0 by the static block below. It is not final, so any code can reassign it.
     */
    public static int timKey;

    static {
        //IM SDK AppID
        timKey = 0;
    }
}
