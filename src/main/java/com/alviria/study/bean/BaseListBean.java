/*
 * Generic envelope for list replies: BaseBean status fields plus a ListT holder for typed items.
 */
package com.alviria.study.bean;

/**
 * 具有列表的数据包,一般服务器返回以下格式
 * {"data":{}},{"ret":1,"status":200,"msg":"success","unid":1,"type":"forum","data":{"list":[],"itemCount":"6","countSize":"5"}}
 * 
 * http状态返回是给出列表时的基类
 * 注意实例化
 * 
 */
public class BaseListBean<T> extends BaseBean {

	public ListT<T> data;

}
