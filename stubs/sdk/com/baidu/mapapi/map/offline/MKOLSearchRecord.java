// Stand-in for the Baidu map SDK's MKOLSearchRecord: a city of the offline map.
package com.baidu.mapapi.map.offline;

public class MKOLSearchRecord {
    public int cityID;
}
