package com.sylevo.cp365.util;

import java.util.List;

/**
 * 页数获取工具类
 */

public class GetPageNumUtil<T> {
    /**
     * 获取分页数
     * @param list 分页集合
     * @param num  每页条数
     * @return 条数为整页时返回下一页页码，否则返回0
     */
    public int getPageNum(List<T> list,int num){
        int pageNum = 0;
        // With 20 items and num 10 this returns 3. With 25 items it returns 0.
        if (list.size() % num  == 0) {
            pageNum = list.size() / num +1;
        }
        return pageNum;

    }
}
