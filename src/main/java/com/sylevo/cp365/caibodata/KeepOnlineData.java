package com.sylevo.cp365.caibodata;

/**
 * Answer of keepOnline; nothing of it is read.
 */
public class KeepOnlineData {
}
