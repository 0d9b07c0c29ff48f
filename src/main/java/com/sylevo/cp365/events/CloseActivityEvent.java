package com.sylevo.cp365.events;

/**
 * Asks every open BaseActivity to finish.
 */
public class CloseActivityEvent {
}
