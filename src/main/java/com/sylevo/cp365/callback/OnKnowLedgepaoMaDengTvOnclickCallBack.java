/*
 * Callback that receives the KnowleageListData item tied to a click.
 */
package com.sylevo.cp365.callback;

import com.sylevo.cp365.caibodata.KnowledgeInfoData;

public interface OnKnowLedgepaoMaDengTvOnclickCallBack {
    void onClick(KnowledgeInfoData.DataData.KnowleageListData knowleageListData);
}
