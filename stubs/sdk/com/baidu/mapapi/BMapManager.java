// Stand-in for the Baidu map SDK's BMapManager (only named as a field type by the app).
package com.baidu.mapapi;

public class BMapManager {
}
