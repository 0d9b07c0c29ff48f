/*
 * Push service subclass with no members of its own; all behavior comes from the push library's
 * JCommonService.
 */
package com.sylevo.cp365.service;

import cn.jpush.android.service.JCommonService;

public class DemanderJPush extends JCommonService {
}
