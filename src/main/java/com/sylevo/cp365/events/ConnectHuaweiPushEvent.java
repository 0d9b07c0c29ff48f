/*
 * A marker event with no fields; receivers react to its type alone.
 */
package com.sylevo.cp365.events;

public class ConnectHuaweiPushEvent {
}
